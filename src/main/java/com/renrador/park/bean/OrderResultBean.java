/*
 * A mutable holder with an unchecked setter for each field, so it is only as complete as the code
 * that fills it. The amounts and the car time are kept as strings, ready to show.
 */
package com.renrador.park.bean;

/**
 * What a payment was for, kept by OrderManager for the pay result screens. type 1 is a parking
 * order, 2 a recharge.
 */
public class OrderResultBean {

    /**
     * Holds 1 or 2 as the class comment gives them; nothing here rejects other values.
     */
    private int type;
    private String orderNo;
    private String payOrder;
    private String parkName;
    private String carNo;
    private String carTime;
    private String pay;
    private String remainPay;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarTime() {
        return carTime;
    }

    public void setCarTime(String carTime) {
        this.carTime = carTime;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getRemainPay() {
        return remainPay;
    }

    public void setRemainPay(String remainPay) {
        this.remainPay = remainPay;
    }
}
