package com.renrador.park.lib.bean.resp;

/**
 * One movement of the user's balance: what it was, the amount (negative when paid out) and when.
 */
public class MoneyPayItemResponse {

    private String title;
    private String money;
    private String add_time;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getAdd_time() {
        return add_time;
    }
}
