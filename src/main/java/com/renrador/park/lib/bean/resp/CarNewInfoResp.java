/*
 * Plain holder for a car's plate number, car identifier, appeal identifier and several integer
 * status values, read and written only through its getters and setters. Unlike the other beans
 * here, it is neither Parcelable nor Serializable, so it cannot be written to a Parcel or
 * serialized as it stands.
 */
package com.renrador.park.lib.bean.resp;

public class CarNewInfoResp {
    /**
     * 车牌号
     */
    private String platenumber;

    /**
     * The int fields default to 0 when never set, so a 0 cannot be told apart from a value that
     * was never supplied; the String fields default to null.
     */
    private int authenticate;

    private int is_appeal;

    private int localStatus;

    private String appeal_id;

    private int appealed;
    private String car_id;

    public String getAppeal_id() {
        return appeal_id;
    }

    public int getAppealed() {
        return appealed;
    }

    public int getAuthenticate() {
        return authenticate;
    }

    public String getCar_id() {
        return car_id;
    }

    public int getIs_appeal() {
        return is_appeal;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public void setAppeal_id(String appeal_id) {
        this.appeal_id = appeal_id;
    }

    public void setAppealed(int appealed) {
        this.appealed = appealed;
    }

    public void setAuthenticate(int authenticate) {
        this.authenticate = authenticate;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setIs_appeal(int is_appeal) {
        this.is_appeal = is_appeal;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }
}
