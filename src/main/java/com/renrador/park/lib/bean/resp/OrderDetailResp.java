/*
 * Carries one order's details (ids, state, destinations and a block of numeric charge values) and
 * can be passed either as a Parcel or through Java serialization. The Parcel constructor and
 * writeToParcel walk the fields in one shared sequence. The destination list is parceled item by
 * item through Address.CREATOR, and costMoney is written as a nullable boxed value. Nothing is
 * computed here: the billing inputs are stored as given and exposed through getters and setters.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrador.park.lib.bean.Address;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailResp implements Parcelable, Serializable {

    /**
     * Fields have package-private access, so other classes in this package can read or change them
     * directly without going through the setters.
     */
    String orderId;
    String jobId;
    String orderAcceptUser;
    double driverScore;
    int orderType;
    /**
     * Java serialization of this object also walks this list, so the list and each Address in it
     * must be serializable, or writeObject throws NotSerializableException.
     */
    List<Address> orderDestination;

    /**
     * Boxed Double so it can be null; writeValue tags the type and readValue gives back null for a
     * null, which a primitive double could not hold.
     */
    Double costMoney;
    int orderState;
    String createTime;
    /**
     * Parcel has no boolean call used here, so this is stored as a byte: true becomes 1 and false
     * becomes 0, and any nonzero byte reads back as true.
     */
    boolean overOrder;
    String diverMobile;
    String useCarTime;
    String carTypeName;

    // 代驾条件
    String jobCondition;

    //语音文件名称
    String words;


    //账单金额
    String billMoney;
    //计费类型
    int costType;

    //小时里程
    double param1;
    //小时费用
    double param2;
    //小时数
    double param3;
    //超出里程费用
    double param4;
    //超出里程
    double param5;
    //基础里程费用
    double param6;
    //代驾费用
    double param7;

    // 保险费用
    double param8;

    /**
     * Carried like param1 through param8 as a plain double, and left at 0.0 when never set.
     */
    double param9;

    public OrderDetailResp() {
    }

    protected OrderDetailResp(Parcel in) {
        orderId = in.readString();
        jobId = in.readString();
        orderAcceptUser = in.readString();
        driverScore = in.readDouble();
        orderType = in.readInt();
        // createTypedArrayList rebuilds each entry with Address.CREATOR and returns an ArrayList,
        // or null when a null list was written.
        orderDestination = in.createTypedArrayList(Address.CREATOR);
        // The cast relies on writeValue having stored a Double or a null in this slot.
        costMoney = (Double) in.readValue(Double.class.getClassLoader());
        orderState = in.readInt();
        createTime = in.readString();
        overOrder = in.readByte() != 0;
        diverMobile = in.readString();
        useCarTime = in.readString();
        carTypeName = in.readString();
        jobCondition = in.readString();
        words = in.readString();
        billMoney = in.readString();
        costType = in.readInt();
        param1 = in.readDouble();
        param2 = in.readDouble();
        param3 = in.readDouble();
        param4 = in.readDouble();
        param5 = in.readDouble();
        param6 = in.readDouble();
        param7 = in.readDouble();
        param8 = in.readDouble();
        param9 = in.readDouble();
        // overOrder sits at two positions in the stream, after createTime and at the very end, in
        // both this constructor and writeToParcel; removing either write without its matching read
        // shifts every value that follows.
        overOrder = in.readByte() != 0;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them; the flags argument is
     * not used for any field here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(jobId);
        dest.writeString(orderAcceptUser);
        dest.writeDouble(driverScore);
        dest.writeInt(orderType);
        dest.writeTypedList(orderDestination);
        dest.writeValue(costMoney);
        dest.writeInt(orderState);
        dest.writeString(createTime);
        dest.writeByte((byte) (overOrder ? 1 : 0));
        dest.writeString(diverMobile);
        dest.writeString(useCarTime);
        dest.writeString(carTypeName);
        dest.writeString(jobCondition);
        dest.writeString(words);
        dest.writeString(billMoney);
        dest.writeInt(costType);
        dest.writeDouble(param1);
        dest.writeDouble(param2);
        dest.writeDouble(param3);
        dest.writeDouble(param4);
        dest.writeDouble(param5);
        dest.writeDouble(param6);
        dest.writeDouble(param7);
        dest.writeDouble(param8);
        dest.writeDouble(param9);
        dest.writeByte((byte) (overOrder ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by reflection to rebuild the object from a Parcel.
     */
    public static final Creator<OrderDetailResp> CREATOR = new Creator<OrderDetailResp>() {
        @Override
        public OrderDetailResp createFromParcel(Parcel in) {
            return new OrderDetailResp(in);
        }

        @Override
        public OrderDetailResp[] newArray(int size) {
            return new OrderDetailResp[size];
        }
    };

    public String getBillMoney() {
        return billMoney;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    /**
     * May return null, so unboxing the result straight into a double throws NullPointerException.
     */
    public Double getCostMoney() {
        return costMoney;
    }

    public int getCostType() {
        return costType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiverMobile() {
        return diverMobile;
    }

    public double getDriverScore() {
        return driverScore;
    }

    public String getJobCondition() {
        return jobCondition;
    }

    public String getJobId() {
        return jobId;
    }

    public String getOrderAcceptUser() {
        return orderAcceptUser;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object.
     */
    public List<Address> getOrderDestination() {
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

    public double getParam1() {
        return param1;
    }

    public double getParam2() {
        return param2;
    }

    public double getParam3() {
        return param3;
    }

    public double getParam4() {
        return param4;
    }

    public double getParam5() {
        return param5;
    }

    public double getParam6() {
        return param6;
    }

    public double getParam7() {
        return param7;
    }

    public double getParam8() {
        return param8;
    }

    public double getParam9() {
        return param9;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public String getWords() {
        return words;
    }

    public boolean isOverOrder() {
        return overOrder;
    }

    public void setBillMoney(String billMoney) {
        this.billMoney = billMoney;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setCostMoney(Double costMoney) {
        this.costMoney = costMoney;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiverMobile(String diverMobile) {
        this.diverMobile = diverMobile;
    }

    public void setDriverScore(double driverScore) {
        this.driverScore = driverScore;
    }

    public void setJobCondition(String jobCondition) {
        this.jobCondition = jobCondition;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setOrderAcceptUser(String orderAcceptUser) {
        this.orderAcceptUser = orderAcceptUser;
    }

    public void setOrderDestination(List<Address> orderDestination) {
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

    public void setParam1(double param1) {
        this.param1 = param1;
    }

    public void setParam2(double param2) {
        this.param2 = param2;
    }

    public void setParam3(double param3) {
        this.param3 = param3;
    }

    public void setParam4(double param4) {
        this.param4 = param4;
    }

    public void setParam5(double param5) {
        this.param5 = param5;
    }

    public void setParam6(double param6) {
        this.param6 = param6;
    }

    public void setParam7(double param7) {
        this.param7 = param7;
    }

    public void setParam8(double param8) {
        this.param8 = param8;
    }

    public void setParam9(double param9) {
        this.param9 = param9;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
