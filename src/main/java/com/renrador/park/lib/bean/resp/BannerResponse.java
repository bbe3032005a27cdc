/*
 * Holds one banner entry as four strings and carries it across a Parcel or through Java
 * serialization; writeToParcel and the Parcel constructor behind CREATOR share one field order.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Banner Response信息
 *
 */
public class BannerResponse implements Parcelable,Serializable {
    /**
     * The Parcel order is id, title, adLink, adCode, which differs from this declaration order;
     * both Parcel methods follow the Parcel order, not this one.
     */
    String id;
    String adLink;
    String title;
    String adCode;
    public BannerResponse(){}

    /**
     * Reads title before adLink to match writeToParcel; following the field declarations here
     * instead would swap those two values.
     */
    protected BannerResponse(Parcel in) {
        id = in.readString();
        title = in.readString();
        adLink = in.readString();
        adCode = in.readString();
    }

    public static final Creator<BannerResponse> CREATOR = new Creator<BannerResponse>() {
        @Override
        public BannerResponse createFromParcel(Parcel in) {
            return new BannerResponse(in);
        }

        @Override
        public BannerResponse[] newArray(int size) {
            return new BannerResponse[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(adLink);
        dest.writeString(adCode);
    }
}
