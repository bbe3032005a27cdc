/*
 * Represents one page of a paged order list: current_page, total, total_pages and the ListBean
 * rows for that page. The counters are ints while every row field is a String. No member checks
 * that current_page lies within total_pages or that the list size fits total. Each member is a
 * plain getter or setter, so the list is stored and returned by reference.
 */
package com.renrador.park.lib.bean.resp;

import java.util.List;

public class ParkOrderResp {

    private int current_page;
    private int total;
    private int total_pages;
    /**
     * Null until set. An unset list and an empty page are different states that callers should
     * tell apart.
     */
    private List<ListBean> list;

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * Returns the same list object that was set, not a copy.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * Static nested row type with the order fields of ParkOrderDetailResp except balance,
     * record_feesstatus, etime_stamp, ticket_count and pay_detail. It is a separate class and is
     * not shared with that type.
     */
    public static class ListBean {

        private String btime_stamp;
        private String park_name;
        private String pay_status;
        private String record_carnumber;
        private String record_fees;
        private String record_id;
        private String record_parking_order;
        /**
         * As in the detail type, the stay counts and duration are separate strings with no range
         * or consistency check.
         */
        private String stop_days;
        private String stop_hours;
        private String stop_mins;
        private String stop_secs;
        private String duration;

        public String getBtime_stamp() {
            return btime_stamp;
        }

        public String getDuration() {
            return duration;
        }

        public String getPark_name() {
            return park_name;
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

        public void setBtime_stamp(String btime_stamp) {
            this.btime_stamp = btime_stamp;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setPark_name(String park_name) {
            this.park_name = park_name;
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
    }
}
