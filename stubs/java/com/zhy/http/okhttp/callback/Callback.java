package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' callback (see OkHttpUtils): the steps of one request, with id 0.
 */
public abstract class Callback<T> {

    /** On the main thread, before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** On the main thread, after onResponse or onError. */
    public void onAfter(int id) {
    }

    /** On okhttp3's thread: the answer, read into what onResponse gets. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
