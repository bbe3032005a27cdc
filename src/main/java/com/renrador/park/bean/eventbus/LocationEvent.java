/*
 * Mutable holder pairing a string tag with an untyped payload and an int operation code; the only
 * constructor sets all three, and setters can replace each one afterwards.
 */
package com.renrador.park.bean.eventbus;

/**
 * 位置相关的 EventBus 数据 bean
 */
public class LocationEvent {

    private String tag; //标签
    /**
     * Untyped, so a receiver must cast it back to the type the sender stored.
     */
    private Object data; //数据
    private int car_oprate_type;  //车辆操作类型

    public LocationEvent(String tag, Object data, int car_oprate_type) {
        this.tag = tag;
        this.data = data;
        this.car_oprate_type = car_oprate_type;
    }

    public int getCar_oprate_type() {
        return car_oprate_type;
    }

    public Object getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }

    public void setCar_oprate_type(int car_oprate_type) {
        this.car_oprate_type = car_oprate_type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
