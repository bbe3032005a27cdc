/*
 * Holds one region record as eight string fields, with getters and setters, and moves it between
 * components either as a Parcel or through Java serialization. For the Parcel form, writeToParcel
 * emits the fields in a fixed order and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Nothing validates or converts the values, so any field may be null
 * on either side.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Serializable works here because every instance field is a String; the static CREATOR is not part
 * of the serialized state.
 */
public class AreaResp implements Parcelable, Serializable {
    String regionId;
    String regionCode;
    String regionName;
    String parentId;
    String regionLevel;
    String regionOrder;
    String regionNameEn;
    String regionShortnameEn;

    /**
     * The empty constructor leaves every field null, for callers that fill the object through the
     * setters.
     */
    public AreaResp() {

    }

    /**
     * The reads must mirror writeToParcel one for one; Parcel strings carry no field names, so
     * swapping two lines would silently put the region name into parentId.
     */
    protected AreaResp(Parcel in) {
        regionId = in.readString();
        regionCode = in.readString();
        regionName = in.readString();
        parentId = in.readString();
        regionLevel = in.readString();
        regionOrder = in.readString();
        regionNameEn = in.readString();
        regionShortnameEn = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<AreaResp> CREATOR = new Creator<AreaResp>() {
        @Override
        public AreaResp createFromParcel(Parcel in) {
            return new AreaResp(in);
        }

        @Override
        public AreaResp[] newArray(int size) {
            return new AreaResp[size];
        }
    };

    public String getParentId() {
        return parentId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionLevel() {
        return regionLevel;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public String getRegionOrder() {
        return regionOrder;
    }

    public String getRegionShortnameEn() {
        return regionShortnameEn;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionLevel(String regionLevel) {
        this.regionLevel = regionLevel;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionNameEn(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }

    public void setRegionOrder(String regionOrder) {
        this.regionOrder = regionOrder;
    }

    public void setRegionShortnameEn(String regionShortnameEn) {
        this.regionShortnameEn = regionShortnameEn;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order equal to the constructor's reads; a new field must be appended at the
        // same position in both places.
        dest.writeString(regionId);
        dest.writeString(regionCode);
        dest.writeString(regionName);
        dest.writeString(parentId);
        dest.writeString(regionLevel);
        dest.writeString(regionOrder);
        dest.writeString(regionNameEn);
        dest.writeString(regionShortnameEn);
    }
}
