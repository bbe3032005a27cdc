/*
 * Holds one page of a paged ticket list: current_page, total and total_pages as ints, plus the
 * DataBean rows in data. Each row keeps difference_days as an int and endtime, tid, ticket,
 * ticket_money, utype and type as strings. Accessors are plain, so the data list is stored and
 * returned by reference, and nothing checks the counters against each other or against the list
 * size.
 */
package com.renrador.park.lib.bean.resp;

import java.util.List;

public class TicketResp {

    private int current_page;
    private int total;
    private int total_pages;
    /**
     * Null until set, which callers must tell apart from an empty page.
     */
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * Static nested row type that can be built without a TicketResp.
     */
    public static class DataBean {

        private int difference_days;
        private String endtime;
        private String tid;
        private String ticket;
        /**
         * The money value is text, so arithmetic on it needs parsing and a rule for null or
         * malformed values.
         */
        private String ticket_money;
        private String utype;
        private String type;

        public int getDifference_days() {
            return difference_days;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getTicket() {
            return ticket;
        }

        public String getTicket_money() {
            return ticket_money;
        }

        public String getTid() {
            return tid;
        }

        public String getType() {
            return type;
        }

        public String getUtype() {
            return utype;
        }

        public void setDifference_days(int difference_days) {
            this.difference_days = difference_days;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setTicket_money(String ticket_money) {
            this.ticket_money = ticket_money;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUtype(String utype) {
            this.utype = utype;
        }
    }
}
