/*
 * Holds one order record as plain mutable state: a record id, park name, fee text, car number, an
 * integer btime_stamp, a pay status, and a stay length split into separate day, hour, minute and
 * second counts. Every member except toString is a direct getter or setter, so nothing here
 * validates, converts or links the fields.
 */
package com.renrador.park.lib.bean.resp;

public class OrderResp {

    /**
     * Id, fee and status are kept as strings, so any numeric or status checks happen wherever the
     * values are read.
     */
    private String record_id;
    private String parkname;
    private String record_fees;
    private String record_carnumber;
    private int btime_stamp;
    private String pay_status;
    /**
     * The four stop counts are independent ints. Nothing here keeps hours below 24 or minutes
     * below 60, or works them out from btime_stamp.
     */
    private int stop_days;
    private int stop_hours;
    private int stop_mins;
    private int stop_secs;

    public int getBtime_stamp() {
        return btime_stamp;
    }

    public String getParkname() {
        return parkname;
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

    public String getRecord_id() {
        return record_id;
    }

    public int getStop_days() {
        return stop_days;
    }

    public int getStop_hours() {
        return stop_hours;
    }

    public int getStop_mins() {
        return stop_mins;
    }

    public int getStop_secs() {
        return stop_secs;
    }

    public void setBtime_stamp(int btime_stamp) {
        this.btime_stamp = btime_stamp;
    }

    public void setParkname(String parkname) {
        this.parkname = parkname;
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

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setStop_days(int stop_days) {
        this.stop_days = stop_days;
    }

    public void setStop_hours(int stop_hours) {
        this.stop_hours = stop_hours;
    }

    public void setStop_mins(int stop_mins) {
        this.stop_mins = stop_mins;
    }

    public void setStop_secs(int stop_secs) {
        this.stop_secs = stop_secs;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not. A null string joins
        // in as the text null, so an unset id prints as record_id='null'.
        return "OrderResp{" +
                "record_id='" + record_id + '\'' +
                ", parkname='" + parkname + '\'' +
                ", record_fees='" + record_fees + '\'' +
                ", record_carnumber='" + record_carnumber + '\'' +
                ", btime_stamp=" + btime_stamp +
                ", pay_status='" + pay_status + '\'' +
                ", stop_days=" + stop_days +
                ", stop_hours=" + stop_hours +
                ", stop_mins=" + stop_mins +
                ", stop_secs=" + stop_secs +
                '}';
    }
}
