/*
 * Plain holder for the data returned by a login. It exposes each field through a getter, with
 * setters for all fields except user_id. The class does no validation or conversion, so every
 * value comes back exactly as it was stored.
 */
package com.renrador.park.lib.bean.resp;

public class UserLoginResponse {

    /**
     * Points, predeposit and ticket amounts are kept as strings, so no numeric parsing or range
     * checking happens in this class.
     */
    private String points;
    /**
     * message_push, order_remind, autoopen and sex are raw ints, and this class gives their values
     * no meaning of its own.
     */
    private int message_push;
    private int order_remind;
    private int autoopen;
    /**
     * The token is stored and returned unchanged, and a null stays null.
     */
    private String token;
    private String username;
    private int sex;
    private String available_predeposit;
    private String available_ticket;
    private String mobile;
    private String useravatar;
    /**
     * This field has a getter but no setter, so it keeps its default null unless it is assigned
     * without a setter.
     */
    private String user_id;

    public void setPoints(String points) {
        this.points = points;
    }

    public void setMessage_push(int message_push) {
        this.message_push = message_push;
    }

    public void setOrder_remind(int order_remind) {
        this.order_remind = order_remind;
    }

    public void setAutoopen(int autoopen) {
        this.autoopen = autoopen;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAvailable_predeposit(String available_predeposit) {
        this.available_predeposit = available_predeposit;
    }

    public void setAvailable_ticket(String available_ticket) {
        this.available_ticket = available_ticket;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUseravatar(String useravatar) {
        this.useravatar = useravatar;
    }

    public String getPoints() {
        return points;
    }

    public int getMessage_push() {
        return message_push;
    }

    public int getOrder_remind() {
        return order_remind;
    }

    public int getAutoopen() {
        return autoopen;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public int getSex() {
        return sex;
    }

    public String getAvailable_predeposit() {
        return available_predeposit;
    }

    public String getAvailable_ticket() {
        return available_ticket;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUseravatar() {
        return useravatar;
    }

    public String getUser_id() {
        return user_id;
    }
}
