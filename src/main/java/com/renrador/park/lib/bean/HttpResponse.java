/*
 * Generic response envelope: info carries the typed payload, msg an int code and status a boxed
 * Boolean, so callers must handle a null status before unboxing it.
 */
package com.renrador.park.lib.bean;

/**
 * 统一http请求响应实体类
 */
public class HttpResponse<T> {

    private T info;
    private int msg;
    private Boolean status;

    public T getInfo() {
        return info;
    }

    public int getMsg() {
        return msg;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setInfo(T t) {
        this.info = t;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
