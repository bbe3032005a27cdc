/*
 * Holds one task order (id, int orderType, start time, car type, start and end addresses, and
 * double length and money) and supports both Android Parcel passing and Java serialization. The
 * Parcel path writes and reads the eight fields in one fixed order: a string, an int, four
 * strings, then two doubles.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TaskResp implements Parcelable, Serializable{
    /**
     * Fields have no access modifier, so other classes in this package can read and write them
     * directly, bypassing the setters.
     */
    String orderId;
    int orderType;
    String startTime;
    String carType;
    String startAddress;
    String endAddress;
    double length;
    /**
     * length and money are parcelled as raw doubles, so their values come back bit for bit after a
     * round trip.
     */
    double money;

    /**
     * Rebuilds a TaskResp through the protected Parcel constructor. newArray returns an array of
     * nulls.
     */
    public static final Creator<TaskResp> CREATOR = new Creator<TaskResp>() {
        @Override
        public TaskResp createFromParcel(Parcel in) {
            return new TaskResp(in);
        }

        @Override
        public TaskResp[] newArray(int size) {
            return new TaskResp[size];
        }
    };

    public String getCarType() {
        return carType;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public double getLength() {
        return length;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public TaskResp() {
    }

    /**
     * The reads mirror writeToParcel position by position, so a new field must be added at the
     * same place in both methods.
     */
    protected TaskResp(Parcel in) {
        orderId = in.readString();
        orderType = in.readInt();
        startTime = in.readString();
        carType = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        length = in.readDouble();
        money = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeInt(orderType);
        dest.writeString(startTime);
        dest.writeString(carType);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeDouble(length);
        dest.writeDouble(money);
    }
}
