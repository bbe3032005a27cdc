/*
 * Mutable holder pairing a string tag with an untyped payload; the only constructor sets both, and
 * a receiver must cast the payload back to its real type.
 */
package com.renrador.park.bean.eventbus;

/**
 * 通知刷新订单交易列表 EventBus 数据 bean
 */
public class OrderListNotifyEvent {
    private String tag; //订单刷新标签
    private Object data; //数据

    public OrderListNotifyEvent(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }


    public Object getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }


    public void setData(Object data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
