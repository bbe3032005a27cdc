/*
 * Holds a driver's brief profile: portrait picture URL, name, driver number and score. It can
 * travel between Android components as a Parcelable, and it can also go through Java
 * serialization. writeToParcel and the Parcel constructor must handle the four fields in the same
 * order.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class UserBriefResp implements Parcelable, Serializable {


    /**
     * 司机头像图片url
     */
    String portraitPicUrl;
    /**
     * 司机名称
     */
    String name;
    /**
     *　司机工号
     */
    String driverNo;
    /**
     * 评分
     */
    double score;

    /**
     * Leaves every field at its default: null strings and a score of 0.0. The fields are then
     * filled through the setters.
     */
    public UserBriefResp() {
    }

    public String getDriverNo() {
        return driverNo;
    }

    public String getName() {
        return name;
    }

    public String getPortraitPicUrl() {
        return portraitPicUrl;
    }

    public double getScore() {
        return score;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitPicUrl(String portraitPicUrl) {
        this.portraitPicUrl = portraitPicUrl;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order: URL, name, number, score. The Parcel constructor must
        // read them back in exactly this order, or values will shift between fields.
        dest.writeString(this.portraitPicUrl);
        dest.writeString(this.name);
        dest.writeString(this.driverNo);
        dest.writeDouble(this.score);
    }

    /**
     * Reads fields in the same sequence that writeToParcel wrote them.
     */
    protected UserBriefResp(Parcel in) {
        this.portraitPicUrl = in.readString();
        this.name = in.readString();
        this.driverNo = in.readString();
        this.score = in.readDouble();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<UserBriefResp> CREATOR = new Creator<UserBriefResp>() {
        @Override
        public UserBriefResp createFromParcel(Parcel source) {
            return new UserBriefResp(source);
        }

        @Override
        public UserBriefResp[] newArray(int size) {
            return new UserBriefResp[size];
        }
    };
}
