/*
 * Stand-in for Baidu's location SDK: a plain position fix (no Baidu service), filled by
 * LocationClient from Android's LocationManager and Geocoder.
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One fix: coordinates, accuracy, address parts and the fix type. Plain fields and a no-arg
 * constructor, so Gson can cache it; Parcelable, so it can travel as an Intent extra.
 */
public class BDLocation implements Parcelable {

    /** A fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be had. */
    public static final int TypeCriteriaException = 62;
    /** A fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;

    private double latitude;
    private double longitude;
    private float radius;
    private int locType = TypeCriteriaException;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;
    private String addrStr;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** {@link #TypeGpsLocation} or {@link #TypeNetWorkLocation} for a fix, else {@link #TypeCriteriaException}. */
    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    /** The whole address on one line. */
    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeInt(locType);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(streetNumber);
        dest.writeString(addrStr);
    }

    public static final Parcelable.Creator<BDLocation> CREATOR = new Parcelable.Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel source) {
            BDLocation location = new BDLocation();
            location.latitude = source.readDouble();
            location.longitude = source.readDouble();
            location.radius = source.readFloat();
            location.locType = source.readInt();
            location.city = source.readString();
            location.cityCode = source.readString();
            location.district = source.readString();
            location.street = source.readString();
            location.streetNumber = source.readString();
            location.addrStr = source.readString();
            return location;
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
