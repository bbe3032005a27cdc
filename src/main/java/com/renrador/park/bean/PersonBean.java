/*
 * Holds one shared profile in a static field reached through getInstance, which screens read and
 * write. resetToDefaults replaces that object instead of clearing it. Code that kept the old
 * reference therefore still sees the old user, so fetch getInstance each time rather than holding
 * on to it.
 */
package com.renrador.park.bean;

/**
 * The logged-in user's profile as the screens show it, filled from the server's user info.
 */
public class PersonBean {

    /**
     * Created when the class loads, so getInstance never returns null, even before any user info
     * has arrived.
     */
    private static PersonBean instance = new PersonBean();

    private String name;
    private int sex;
    private String headUrl;
    private String phoneNum;
    private String balance;
    private String parkingTicketsNum;
    private String scores;
    private int msgPush;
    private int smsRemind;
    private int autoPay;

    public static PersonBean getInstance() {
        return instance;
    }

    /**
     * Forgets the user, as at logout.
     */
    public static void resetToDefaults() {
        // The new object gives every field its Java default: null for the strings and 0 for the
        // ints, sex and the three switches included.
        instance = new PersonBean();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getParkingTicketsNum() {
        return parkingTicketsNum;
    }

    public void setParkingTicketsNum(String parkingTicketsNum) {
        this.parkingTicketsNum = parkingTicketsNum;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public int getMsgPush() {
        return msgPush;
    }

    public void setMsgPush(int msgPush) {
        this.msgPush = msgPush;
    }

    public int getSmsRemind() {
        return smsRemind;
    }

    public void setSmsRemind(int smsRemind) {
        this.smsRemind = smsRemind;
    }

    public int getAutoPay() {
        return autoPay;
    }

    public void setAutoPay(int autoPay) {
        this.autoPay = autoPay;
    }
}
