/*
 * Holds one city with its identifier, name, first letter, pinyin and coordinates, and carries it
 * across a Parcel; unlike the Serializable beans beside it, it supports only Parcel transport.
 * writeToParcel and the Parcel constructor behind CREATOR share one order: the four strings first,
 * then latitude and longitude.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CityResp implements Parcelable {

    private String area_id;   //城市ID

    /**
     * Primitive doubles default to 0.0, so a city whose coordinates were never set reads as
     * latitude 0, longitude 0 rather than as missing.
     */
    private double mLatitude;  //城市纬度
    private double mLongitude; //城市经度
    private String area_name; //城市名字

    private String cityLetter;//城市首字母
    private String cityPinyin;//城市拼音
    public CityResp() {

    }

    /**
     * Reads the strings before the doubles to match writeToParcel, not the field declaration
     * order; a mismatch in order or type would shift every value read after it.
     */
    protected CityResp(Parcel in) {
        area_id = in.readString();
        area_name = in.readString();
        cityLetter = in.readString();
        cityPinyin = in.readString();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
    }

    public static final Creator<CityResp> CREATOR = new Creator<CityResp>() {
        @Override
        public CityResp createFromParcel(Parcel in) {
            return new CityResp(in);
        }

        @Override
        public CityResp[] newArray(int size) {
            return new CityResp[size];
        }
    };

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCityLetter() {
        return cityLetter;
    }

    public void setCityLetter(String cityLetter) {
        this.cityLetter = cityLetter;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means appending it here and reading it at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area_id);
        dest.writeString(area_name);
        dest.writeString(cityLetter);
        dest.writeString(cityPinyin);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
    }
}
