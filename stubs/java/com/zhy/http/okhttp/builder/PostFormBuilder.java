package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Stand-in for okhttputils' form post (see OkHttpUtils): its URL and its fields.
 */
public class PostFormBuilder {

    private String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * A repeated name is sent twice here, unlike okhttputils, which keeps only its last value.
     */
    public PostFormBuilder addParams(String name, String value) {
        form.add(name, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).post(form.build()).build());
    }
}
