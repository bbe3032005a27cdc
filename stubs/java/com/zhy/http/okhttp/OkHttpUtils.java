package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Stand-in for zhy's okhttputils (no registry here serves it): builds form posts and runs them with
 * okhttp3, handing each answer to the caller's callback on the main thread.
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The client that runs the requests. */
    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** A new form post. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
