/*
 * Serializable body for editing an order, holding the bill, condition, destinations, user time and
 * remark; the static constant provides the OkHttp media type for a UTF-8 JSON body.
 */
package com.renrador.park.lib.bean.req;

import com.renrador.park.lib.bean.Address;

import java.io.Serializable;
import java.util.List;

import okhttp3.MediaType;

/**
 * 修改订单请求 bean
 */
public class FixOrderReq implements Serializable {

    /**
     * Shared constant, built once at class load, for request bodies sent as UTF-8 JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * A float keeps only about seven significant digits, so a bill like 12345.67 may not be stored
     * exactly when set from a double; the create request keeps the bill as a String instead.
     */
    float jobBill;
    String jobCondition;
    List<Address> jobDestination;
    String jobUserTime;
    String remark;


    public float getJobBill() {
        return jobBill;
    }

    public String getJobCondition() {
        return jobCondition;
    }

    public List<Address> getJobDestination() {
        return jobDestination;
    }

    public String getJobUserTime() {
        return jobUserTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setJobBill(float jobBill) {
        this.jobBill = jobBill;
    }

    public void setJobCondition(String jobCondition) {
        this.jobCondition = jobCondition;
    }

    public void setJobDestination(List<Address> jobDestination) {
        this.jobDestination = jobDestination;
    }

    public void setJobUserTime(String jobUserTime) {
        this.jobUserTime = jobUserTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
