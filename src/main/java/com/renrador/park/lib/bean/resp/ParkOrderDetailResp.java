/*
 * Carries the detail of one parking order: park name, pay and fee status, fees, car number, begin
 * and end stamps, stay length and a list of payment lines. Each payment line is a PayDetailBean
 * holding a type, a type name and an amount. Every value is kept as a String, including the stamps
 * and the day, hour, minute and second counts, unlike the int fields of OrderResp. A reader that
 * needs numbers must parse them itself and handle null or non-numeric text. All members are plain
 * accessors with no checks.
 */
package com.renrador.park.lib.bean.resp;

import java.util.List;

public class ParkOrderDetailResp {

    private String balance;
    private String park_name;
    private String pay_status;
    private String record_id;
    private String record_fees;
    private String record_feesstatus;
    private String duration;
    private String record_carnumber;
    private String record_parking_order;
    /**
     * duration and the four stop_ fields are stored side by side and are not derived from each
     * other or from btime_stamp and etime_stamp, so they can disagree if set separately.
     */
    private String stop_days;
    private String stop_hours;
    private String stop_mins;
    private String stop_secs;
    private String btime_stamp;
    private String etime_stamp;
    private String ticket_count;
    /**
     * Stays null until set, so callers that loop over it should check first.
     */
    private List<PayDetailBean> pay_detail;

    public String getBalance() {
        return balance;
    }

    public String getBtime_stamp() {
        return btime_stamp;
    }

    public String getDuration() {
        return duration;
    }

    public String getEtime_stamp() {
        return etime_stamp;
    }

    public String getPark_name() {
        return park_name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<PayDetailBean> getPay_detail() {
        return pay_detail;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getRecord_carnumber() {
        return record_carnumber;
    }

    public String getRecord_fees() {
        return record_fees;
    }

    public String getRecord_feesstatus() {
        return record_feesstatus;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRecord_parking_order() {
        return record_parking_order;
    }

    public String getStop_days() {
        return stop_days;
    }

    public String getStop_hours() {
        return stop_hours;
    }

    public String getStop_mins() {
        return stop_mins;
    }

    public String getStop_secs() {
        return stop_secs;
    }

    public String getTicket_count() {
        return ticket_count;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBtime_stamp(String btime_stamp) {
        this.btime_stamp = btime_stamp;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEtime_stamp(String etime_stamp) {
        this.etime_stamp = etime_stamp;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * this object's pay_detail.
     */
    public void setPay_detail(List<PayDetailBean> pay_detail) {
        this.pay_detail = pay_detail;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setRecord_carnumber(String record_carnumber) {
        this.record_carnumber = record_carnumber;
    }

    public void setRecord_fees(String record_fees) {
        this.record_fees = record_fees;
    }

    public void setRecord_feesstatus(String record_feesstatus) {
        this.record_feesstatus = record_feesstatus;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRecord_parking_order(String record_parking_order) {
        this.record_parking_order = record_parking_order;
    }

    public void setStop_days(String stop_days) {
        this.stop_days = stop_days;
    }

    public void setStop_hours(String stop_hours) {
        this.stop_hours = stop_hours;
    }

    public void setStop_mins(String stop_mins) {
        this.stop_mins = stop_mins;
    }

    public void setStop_secs(String stop_secs) {
        this.stop_secs = stop_secs;
    }

    public void setTicket_count(String ticket_count) {
        this.ticket_count = ticket_count;
    }

    /**
     * Static nested, so instances can be created and filled without any ParkOrderDetailResp.
     */
    public static class PayDetailBean {

        private String pay_type;
        private String pay_type_name;
        /**
         * The amount is text, so summing the lines needs parsing. Nothing here ties their total to
         * record_fees.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }
    }
}
