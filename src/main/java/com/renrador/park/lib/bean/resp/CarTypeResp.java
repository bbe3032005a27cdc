/*
 * Holds one car type: four text fields, an image string and three Double amounts for start price,
 * start distance and over price. It crosses a Parcel or Java serialization, and writeToParcel and
 * the Parcel constructor reached through CREATOR use one fixed field order. The amounts are boxed
 * Doubles, so null stays distinct from zero both in the object and in the Parcel.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CarTypeResp implements  Parcelable,Serializable{

    String cartypeId;
    String cartypeName;
    String cartypeLoad;
    String cartypeSize;
    /**
     * Boxed rather than primitive so a missing amount stays null; callers that unbox the result of
     * these getters must check for null first.
     */
    Double cartypeStartPrice;
    Double cartypeStartKm;

    String cartypeImg;
    Double cartypeOverPrice;

    public CarTypeResp(){

    }
    /**
     * Parcel order is the four strings, then overPrice, startPrice, startKm, then cartypeImg, not
     * the declaration order; these reads and the writes in writeToParcel must stay in step.
     */
    protected CarTypeResp(Parcel in) {
        cartypeId = in.readString();
        cartypeName = in.readString();
        cartypeLoad = in.readString();
        cartypeSize = in.readString();
        // readValue pairs with writeValue, which writes a type tag before each value so null
        // round-trips; a plain readDouble here would misread the stream.
        cartypeOverPrice = (Double) in.readValue(Double.class.getClassLoader());
        cartypeStartPrice = (Double) in.readValue(Double.class.getClassLoader());
        cartypeStartKm = (Double) in.readValue(Double.class.getClassLoader());
        cartypeImg = in.readString();
    }

    public static final Creator<CarTypeResp> CREATOR = new Creator<CarTypeResp>() {
        @Override
        public CarTypeResp createFromParcel(Parcel in) {
            return new CarTypeResp(in);
        }

        @Override
        public CarTypeResp[] newArray(int size) {
            return new CarTypeResp[size];
        }
    };

    public String getCartypeId() {
        return cartypeId;
    }

    public void setCartypeId(String cartypeId) {
        this.cartypeId = cartypeId;
    }

    public String getCartypeName() {
        return cartypeName;
    }

    public void setCartypeName(String cartypeName) {
        this.cartypeName = cartypeName;
    }

    public String getCartypeLoad() {
        return cartypeLoad;
    }

    public void setCartypeLoad(String cartypeLoad) {
        this.cartypeLoad = cartypeLoad;
    }

    public String getCartypeSize() {
        return cartypeSize;
    }

    public void setCartypeSize(String cartypeSize) {
        this.cartypeSize = cartypeSize;
    }

    public Double getCartypeStartPrice() {
        return cartypeStartPrice;
    }

    public void setCartypeStartPrice(Double cartypeStartPrice) {
        this.cartypeStartPrice = cartypeStartPrice;
    }

    public Double getCartypeStartKm() {
        return cartypeStartKm;
    }

    public void setCartypeStartKm(Double cartypeStartKm) {
        this.cartypeStartKm = cartypeStartKm;
    }

    public String getCartypeImg() {
        return cartypeImg;
    }

    public void setCartypeImg(String cartypeImg) {
        this.cartypeImg = cartypeImg;
    }

    public Double getCartypeOverPrice() {
        return cartypeOverPrice;
    }

    public void setCartypeOverPrice(Double cartypeOverPrice) {
        this.cartypeOverPrice = cartypeOverPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cartypeId);
        dest.writeString(cartypeName);
        dest.writeString(cartypeLoad);
        dest.writeString(cartypeSize);
        // writeValue is used because writeDouble takes a primitive, and unboxing a null field to
        // pass it would throw.
        dest.writeValue(cartypeOverPrice);
        dest.writeValue(cartypeStartPrice);
        dest.writeValue(cartypeStartKm);
        dest.writeString(cartypeImg);
    }
}
