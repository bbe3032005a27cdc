/*
 * A Gson target for one page of events: the page numbers plus a list, with fields named as the
 * JSON keys.
 */
package com.renrador.park.lib.bean.resp;

import java.util.List;

/**
 * One page of a city's hot events.
 */
public class HotActiveResp {

    private int current_page;
    private int total_pages;
    /**
     * Null when the page has no list key.
     */
    private List<ListBean> list;

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * start_time and end_time stay strings, and nothing here parses or compares them.
     */
    public static class ListBean {
        private String title;
        private String url;
        private String start_time;
        private String end_time;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
