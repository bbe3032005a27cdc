/*
 * Gson fills the fields by their names, which match the JSON keys, so renaming one breaks its
 * mapping.
 */
package com.renrador.park.lib.bean.resp;

import java.util.List;

/**
 * One page of the user's feedback, newest first.
 */
public class FeedBackResp {

    private int current_page;
    private int total_pages;
    /**
     * Stays null when the answer has no list key.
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
     * add_time and reply are kept as the server's strings, and nothing here parses the time.
     */
    public static class ListBean {
        private String type_name;
        private String content;
        private String add_time;
        private String reply;

        public String getType_name() {
            return type_name;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getReply() {
            return reply;
        }
    }
}
