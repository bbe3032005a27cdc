/*
 * Holds one driver: identifier, name, portrait picture string, two integer authentication states,
 * a money amount and a score. It crosses a Parcel or Java serialization, and writeToParcel and the
 * Parcel constructor reached through CREATOR both use the declaration order: three strings, two
 * ints, two doubles. Because the numbers are primitives, unset values read as 0 and 0.0, never
 * null.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Serializable holds because every instance field is a String or a primitive.
 */
public class DriverResp implements Parcelable,Serializable {
    String userId;
    String driverName;
    String portraitPic;
    int cardAuthenState;
    int carAuthenState;
    double validiMoney;
    double score;
    public DriverResp(){

    }
    /**
     * Each typed read must match the type written at the same position; reading an int where
     * writeToParcel wrote a double would misalign every value after it.
     */
    protected DriverResp(Parcel in) {
        userId = in.readString();
        driverName = in.readString();
        portraitPic = in.readString();
        cardAuthenState = in.readInt();
        carAuthenState = in.readInt();
        validiMoney = in.readDouble();
        score = in.readDouble();
    }

    /**
     * Android finds this static field by name when unparcelling; serialization skips it because it
     * is static.
     */
    public static final Creator<DriverResp> CREATOR = new Creator<DriverResp>() {
        @Override
        public DriverResp createFromParcel(Parcel in) {
            return new DriverResp(in);
        }

        @Override
        public DriverResp[] newArray(int size) {
            return new DriverResp[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getPortraitPic() {
        return portraitPic;
    }

    public void setPortraitPic(String portraitPic) {
        this.portraitPic = portraitPic;
    }

    public int getCardAuthenState() {
        return cardAuthenState;
    }

    public void setCardAuthenState(int cardAuthenState) {
        this.cardAuthenState = cardAuthenState;
    }

    public int getCarAuthenState() {
        return carAuthenState;
    }

    public void setCarAuthenState(int carAuthenState) {
        this.carAuthenState = carAuthenState;
    }

    public double getValidiMoney() {
        return validiMoney;
    }

    public void setValidiMoney(double validiMoney) {
        this.validiMoney = validiMoney;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be appended here and read at the same position in the constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(driverName);
        dest.writeString(portraitPic);
        dest.writeInt(cardAuthenState);
        dest.writeInt(carAuthenState);
        dest.writeDouble(validiMoney);
        dest.writeDouble(score);
    }
}
