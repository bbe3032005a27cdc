/*
 * Carries one place, its text and coordinates, in a Parcel or through Java serialization.
 */
package com.renrador.park.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 地址 bean: one destination of a job or order.
 */
public class Address implements Parcelable, Serializable {

    /**
     * Package-private and with no setters, so only a Parcel, this package or deserialization fills
     * them.
     */
    String address;
    double latitude;
    double longitude;

    /**
     * Reads in the order writeToParcel writes: address, then latitude, then longitude; changing
     * one side alone shifts every later value.
     */
    protected Address(Parcel in) {
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
