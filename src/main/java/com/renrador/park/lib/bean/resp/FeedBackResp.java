package com.renrador.park.lib.bean.resp;

import java.util.List;

/**
 * One page of rows, as the server pages them.
 */
public class FeedBackResp {

    private int current_page;
    private int total_pages;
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

    public static class ListBean {
    }
}
