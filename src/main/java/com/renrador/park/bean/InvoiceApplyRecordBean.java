/*
 * A plain holder, filled through its setters and read by InvoiceApplyRecordAdapter, which shows
 * all three fields as text, so each one is kept as a string.
 */
package com.renrador.park.bean;

/**
 * One invoice application: its state, time and amount.
 */
public class InvoiceApplyRecordBean {

    private String status;
    private String time;
    private String value;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
