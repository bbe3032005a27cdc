/*
 * Request body for creating an order, turned into JSON by Gson through objectToJson. Gson writes
 * these package-private fields under their Java names, so renaming a field changes the JSON key
 * that is sent. The getters, setters and toString expose only the same sixteen fields.
 */
package com.renrador.park.lib.bean.req;

import com.renrador.park.lib.bean.Address;
import com.google.gson.Gson;

import java.util.List;

/**
 * 下单请求 bean
 */
public class AddTaskReq {

    /**
     * Serialised as a JSON array of Address objects; an empty list gives [] while null leaves out
     * the key.
     */
    List<Address> jobDestination;
    int jobType;
    String jobCarType;
    int jobState;
    /**
     * The bill is a String here, while the edit request keeps it as a float, so the same key has
     * different JSON types in the two requests.
     */
    String jobBill;
    String jobUserDate;
    String jobUserTime;
    String jobCondition;
    /**
     * Sent as a JSON string value rather than a nested object, whatever text it holds.
     */
    String userCarParameters; //车辆参数
    int costType;
    /**
     * Primitive doubles, so Gson sends 0.0 for any that are not set. NaN or infinite values make a
     * default Gson instance like the one below throw.
     */
    double costPara1;
    double costPara2;
    double costPara3;
    double costPara4;
    int costPara5;
    String remark;

    /**
     * A new Gson with default settings leaves out null fields, so unset strings and lists are
     * omitted, while unset numbers are still written as 0 or 0.0. A null req gives the string
     * null.
     */
    public static String objectToJson(AddTaskReq req) {
        Gson gson = new Gson();
        return gson.toJson(req);
    }

    public double getCostPara1() {
        return costPara1;
    }

    public double getCostPara2() {
        return costPara2;
    }

    public double getCostPara3() {
        return costPara3;
    }

    public double getCostPara4() {
        return costPara4;
    }

    public int getCostPara5() {
        return costPara5;
    }

    public int getCostType() {
        return costType;
    }

    public String getJobBill() {
        return jobBill;
    }

    public String getJobCarType() {
        return jobCarType;
    }

    public String getJobCondition() {
        return jobCondition;
    }

    public List<Address> getJobDestination() {
        return jobDestination;
    }

    public int getJobState() {
        return jobState;
    }

    public int getJobType() {
        return jobType;
    }

    public String getJobUserDate() {
        return jobUserDate;
    }

    public String getJobUserTime() {
        return jobUserTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserCarParameters() {
        return userCarParameters;
    }

    public void setCostPara1(double costPara1) {
        this.costPara1 = costPara1;
    }

    public void setCostPara2(double costPara2) {
        this.costPara2 = costPara2;
    }

    public void setCostPara3(double costPara3) {
        this.costPara3 = costPara3;
    }

    public void setCostPara4(double costPara4) {
        this.costPara4 = costPara4;
    }

    public void setCostPara5(int costPara5) {
        this.costPara5 = costPara5;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public void setJobBill(String jobBill) {
        this.jobBill = jobBill;
    }

    public void setJobCarType(String jobCarType) {
        this.jobCarType = jobCarType;
    }

    public void setJobCondition(String jobCondition) {
        this.jobCondition = jobCondition;
    }

    public void setJobDestination(List<Address> jobDestination) {
        this.jobDestination = jobDestination;
    }

    public void setJobState(int jobState) {
        this.jobState = jobState;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public void setJobUserDate(String jobUserDate) {
        this.jobUserDate = jobUserDate;
    }

    public void setJobUserTime(String jobUserTime) {
        this.jobUserTime = jobUserTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserCarParameters(String userCarParameters) {
        this.userCarParameters = userCarParameters;
    }

    /**
     * Debug text only, not the JSON that is sent; the destination list prints through each
     * element's toString.
     */
    @Override
    public String toString() {
        return "AddTaskReq{" +
                "jobDestination=" + jobDestination +
                ", jobType=" + jobType +
                ", jobCarType='" + jobCarType + '\'' +
                ", jobState=" + jobState +
                ", jobBill='" + jobBill + '\'' +
                ", jobUserDate='" + jobUserDate + '\'' +
                ", jobUserTime='" + jobUserTime + '\'' +
                ", jobCondition='" + jobCondition + '\'' +
                ", userCarParameters='" + userCarParameters + '\'' +
                ", costType=" + costType +
                ", costPara1=" + costPara1 +
                ", costPara2=" + costPara2 +
                ", costPara3=" + costPara3 +
                ", costPara4=" + costPara4 +
                ", costPara5=" + costPara5 +
                ", remark='" + remark + '\'' +
                '}';
    }
}
