package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' request (see OkHttpUtils). execute() calls onBefore at once, runs the
 * request on okhttp3's threads, and parses the answer there with parseNetworkResponse (whatever its
 * HTTP status); onResponse, or onError when the request or the parsing fails, and then onAfter
 * follow on the main thread.
 */
public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore(request, 0);
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> {
                    callback.onError(call, e, 0);
                    callback.onAfter(0);
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    final Object result = callback.parseNetworkResponse(response, 0);
                    main.post(() -> {
                        callback.onResponse(result, 0);
                        callback.onAfter(0);
                    });
                } catch (final Exception e) {
                    main.post(() -> {
                        callback.onError(call, e, 0);
                        callback.onAfter(0);
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
