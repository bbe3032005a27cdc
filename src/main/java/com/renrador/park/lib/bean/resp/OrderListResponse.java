/*
 * Holds the summary of one order and passes it between components as a Parcel or through Java
 * serialization. The Parcel constructor near the top and writeToParcel near the bottom must handle
 * the same eleven values in the same order. Unlike OrderDetailResp, orderDestination here is a
 * single string rather than a list of Address.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OrderListResponse implements Parcelable, Serializable {
    String orderId; // ID
    String jobId;
    /**
     * A null written here reads back as null, so a check for no accepted driver has to allow for
     * null as well as empty text.
     */
    String orderAcceptUser;// 是否被接单 空为没人接单
    String accceptDriverMobile;
    double accceptDriverScore;
    int orderType; //订单状态 0 待接单  1  已接单 3 订单已完结
    String orderDestination;
    /**
     * Boxed so it can be null; it is parceled with writeValue and readValue, not writeDouble.
     */
    Double costMoney;
    int orderState;
    String createTime;
    /**
     * Parceled as one byte, 1 for true and 0 for false.
     */
    boolean overOrder;

    public OrderListResponse() {
    }

    /**
     * Reads in the same sequence writeToParcel writes, even though that method is declared at the
     * end of the class.
     */
    protected OrderListResponse(Parcel in) {
        orderId = in.readString();
        jobId = in.readString();
        orderAcceptUser = in.readString();
        accceptDriverMobile = in.readString();
        accceptDriverScore = in.readDouble();
        orderType = in.readInt();
        orderDestination = in.readString();
        // The cast relies on writeValue having stored a Double or a null in this slot.
        costMoney = (Double) in.readValue(Double.class.getClassLoader());
        orderState = in.readInt();
        createTime = in.readString();
        overOrder = in.readByte() != 0;
    }

    public static final Creator<OrderListResponse> CREATOR = new Creator<OrderListResponse>() {
        @Override
        public OrderListResponse createFromParcel(Parcel in) {
            return new OrderListResponse(in);
        }

        @Override
        public OrderListResponse[] newArray(int size) {
            return new OrderListResponse[size];
        }
    };

    public String getAccceptDriverMobile() {
        return accceptDriverMobile;
    }

    public double getAccceptDriverScore() {
        return accceptDriverScore;
    }

    public Double getCostMoney() {
        return costMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJobId() {
        return jobId;
    }

    public String getOrderAcceptUser() {
        return orderAcceptUser;
    }

    public String getOrderDestination() {
        return orderDestination;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public boolean isOverOrder() {
        return overOrder;
    }

    public void setAccceptDriverMobile(String accceptDriverMobile) {
        this.accceptDriverMobile = accceptDriverMobile;
    }

    public void setAccceptDriverScore(double accceptDriverScore) {
        this.accceptDriverScore = accceptDriverScore;
    }

    public void setCostMoney(Double costMoney) {
        this.costMoney = costMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setOrderAcceptUser(String orderAcceptUser) {
        this.orderAcceptUser = orderAcceptUser;
    }

    public void setOrderDestination(String orderDestination) {
        this.orderDestination = orderDestination;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOverOrder(boolean overOrder) {
        this.overOrder = overOrder;
    }

    /**
     * Must keep the field order of the Parcel constructor above; overOrder is written last, as a
     * single byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(jobId);
        dest.writeString(orderAcceptUser);
        dest.writeString(accceptDriverMobile);
        dest.writeDouble(accceptDriverScore);
        dest.writeInt(orderType);
        dest.writeString(orderDestination);
        dest.writeValue(costMoney);
        dest.writeInt(orderState);
        dest.writeString(createTime);
        dest.writeByte((byte) (overOrder ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
