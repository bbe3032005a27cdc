/*
 * Collects a user's authentication data: a mobile number, a store address, three boolean states
 * for the card, merchant and car checks, and seven picture strings in card, store and driver
 * groups. It supports Android Parcel passing and Java serialization. The Parcel path writes two
 * strings, then the three booleans as bytes, then seven strings, and the Parcel constructor reads
 * them back in exactly that order. All other members are plain accessors.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserAuthResp implements Parcelable, Serializable {
    /**
     * CREATOR is static, so it is set up when the class loads even though it sits above the
     * fields. Android finds it by name.
     */
    public static final Creator<UserAuthResp> CREATOR = new Creator<UserAuthResp>() {
        @Override
        public UserAuthResp createFromParcel(Parcel in) {
            return new UserAuthResp(in);
        }

        @Override
        public UserAuthResp[] newArray(int size) {
            return new UserAuthResp[size];
        }
    };

    /**
     * Fields have no access modifier, so classes in the same package can change them without going
     * through the setters.
     */
    String mobile;
    String storeAddress;
    boolean cardAuthenState;
    boolean merchantAuthenState;
    boolean carAuthenState;
    String cardPic1;
    String cardPic2;
    String storePic1;
    String storePic2;
    String driverPic1;
    String driverPic2;
    String driverPic3;

    public String getCardPic1() {
        return cardPic1;
    }

    public String getCardPic2() {
        return cardPic2;
    }

    public String getDriverPic1() {
        return driverPic1;
    }

    public String getDriverPic2() {
        return driverPic2;
    }

    public String getDriverPic3() {
        return driverPic3;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStorePic1() {
        return storePic1;
    }

    public String getStorePic2() {
        return storePic2;
    }

    public boolean isCarAuthenState() {
        return carAuthenState;
    }

    public boolean isCardAuthenState() {
        return cardAuthenState;
    }

    public boolean isMerchantAuthenState() {
        return merchantAuthenState;
    }

    public void setCarAuthenState(boolean carAuthenState) {
        this.carAuthenState = carAuthenState;
    }

    public void setCardAuthenState(boolean cardAuthenState) {
        this.cardAuthenState = cardAuthenState;
    }

    public void setCardPic1(String cardPic1) {
        this.cardPic1 = cardPic1;
    }

    public void setCardPic2(String cardPic2) {
        this.cardPic2 = cardPic2;
    }

    public void setDriverPic1(String driverPic1) {
        this.driverPic1 = driverPic1;
    }

    public void setDriverPic2(String driverPic2) {
        this.driverPic2 = driverPic2;
    }

    public void setDriverPic3(String driverPic3) {
        this.driverPic3 = driverPic3;
    }

    public void setMerchantAuthenState(boolean merchantAuthenState) {
        this.merchantAuthenState = merchantAuthenState;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStorePic1(String storePic1) {
        this.storePic1 = storePic1;
    }

    public void setStorePic2(String storePic2) {
        this.storePic2 = storePic2;
    }

    /**
     * Leaves every string null and all three states false until setters run.
     */
    public UserAuthResp() {
    }

    protected UserAuthResp(Parcel in) {
        mobile = in.readString();
        storeAddress = in.readString();
        // Each state is read from a byte rather than with a boolean read. Any non-zero byte counts
        // as true, so a written 1 comes back true and a written 0 comes back false.
        cardAuthenState = in.readByte() != 0;
        merchantAuthenState = in.readByte() != 0;
        carAuthenState = in.readByte() != 0;
        cardPic1 = in.readString();
        cardPic2 = in.readString();
        storePic1 = in.readString();
        storePic2 = in.readString();
        driverPic1 = in.readString();
        driverPic2 = in.readString();
        // This is the last read. A field added to writeToParcel must be read at the matching
        // position here, or every later value shifts.
        driverPic3 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
        dest.writeString(storeAddress);
        // Each boolean is written as byte 1 or 0, the form the constructor expects.
        dest.writeByte((byte) (cardAuthenState ? 1 : 0));
        dest.writeByte((byte) (merchantAuthenState ? 1 : 0));
        dest.writeByte((byte) (carAuthenState ? 1 : 0));
        dest.writeString(cardPic1);
        dest.writeString(cardPic2);
        dest.writeString(storePic1);
        dest.writeString(storePic2);
        dest.writeString(driverPic1);
        dest.writeString(driverPic2);
        dest.writeString(driverPic3);
    }
}
