/*
 * Describes one park found by a search: id, name, xpoint, ypoint and area name as strings, plus
 * two int flags. It can be passed between Android components as a Parcel. writeToParcel writes the
 * seven fields in a fixed order, and the Parcel constructor called from CREATOR reads them back in
 * that same order, so the two lists must change together.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附近停车场
 */

public class SearchParkBean implements Parcelable {

    private String park_id;
    private String park_name;
    private String xpoint;
    private String ypoint;
    private String area_id_name;
    private int is_cooperation;
    private int is_park;

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     * newArray only allocates an array of the given size filled with nulls.
     */
    public static final Creator<SearchParkBean> CREATOR = new Creator<SearchParkBean>() {
        @Override
        public SearchParkBean createFromParcel(Parcel in) {
            return new SearchParkBean(in);
        }

        @Override
        public SearchParkBean[] newArray(int size) {
            return new SearchParkBean[size];
        }
    };

    public String getArea_id_name() {
        return area_id_name;
    }

    public int getIs_cooperation() {
        return is_cooperation;
    }

    public int getIs_park() {
        return is_park;
    }

    public String getPark_id() {
        return park_id;
    }

    public String getPark_name() {
        return park_name;
    }

    public String getXpoint() {
        return xpoint;
    }

    public String getYpoint() {
        return ypoint;
    }

    public void setArea_id_name(String area_id_name) {
        this.area_id_name = area_id_name;
    }

    public void setIs_cooperation(int is_cooperation) {
        this.is_cooperation = is_cooperation;
    }

    public void setIs_park(int is_park) {
        this.is_park = is_park;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    public void setXpoint(String xpoint) {
        this.xpoint = xpoint;
    }

    public void setYpoint(String ypoint) {
        this.ypoint = ypoint;
    }

    /**
     * Lets code build an empty bean and fill it with setters. Strings start null and both flags
     * start at 0.
     */
    public SearchParkBean() {
    }

    /**
     * Each read must match the write at the same position. Swapping two string reads would
     * silently exchange their values, and reading an int where a string was written would misalign
     * every later read.
     */
    protected SearchParkBean(Parcel in) {
        park_id = in.readString();
        park_name = in.readString();
        xpoint = in.readString();
        ypoint = in.readString();
        area_id_name = in.readString();
        is_cooperation = in.readInt();
        is_park = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(park_id);
        dest.writeString(park_name);
        dest.writeString(xpoint);
        dest.writeString(ypoint);
        dest.writeString(area_id_name);
        dest.writeInt(is_cooperation);
        dest.writeInt(is_park);
    }
}
