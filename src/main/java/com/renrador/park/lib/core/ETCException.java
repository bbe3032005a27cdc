package com.renrador.park.lib.core;

import com.google.gson.Gson;
import com.renrador.park.lib.bean.HttpResponse;

import retrofit2.HttpException;

/**
 * A failed request. A refusal of the server carries its code (msg) and its message (info) in the
 * HttpResponse envelope of the error body; anything else is a network failure.
 */
public class ETCException extends Exception {

    private int errorCode;
    private String errorMessage;

    public ETCException(Throwable cause) {
        super(cause);
        errorMessage = "网络连接失败";
        if (cause instanceof HttpException && ((HttpException) cause).response().errorBody() != null) {
            try {
                HttpResponse<?> body = new Gson().fromJson(((HttpException) cause).response().errorBody().string(), HttpResponse.class);
                errorCode = body.getMsg();
                errorMessage = String.valueOf(body.getInfo());
            } catch (Exception e) {
                errorCode = ((HttpException) cause).code();
            }
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
