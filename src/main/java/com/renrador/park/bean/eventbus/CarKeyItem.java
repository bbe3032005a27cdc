/*
 * Plain mutable holder for an id, a name and a selection flag; with no constructor, the fields
 * start as 0, null and false until the setters run.
 */
package com.renrador.park.bean.eventbus;

/**
 * 车钥匙 EventBus 事件 bean 类
 */
public class CarKeyItem {

    private int id;
    private String name;
    private boolean selected;  //是否选中表示

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
