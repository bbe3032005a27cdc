/*
 * Holds one nearby parking lot record as a set of flat fields plus three nested entities, and
 * moves it between Android components through Parcel. The Parcel constructor and writeToParcel
 * read and write the same fields in the same order. The nested AllEntity, DayEntity and
 * NightEntity go through writeParcelable, so each is rebuilt by its own CREATOR, and each nested
 * class parcels its three strings in the same way. No field is checked or derived: getters return
 * the stored references and setters replace them.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel data carries no field names, so the read sequence in the Parcel constructor must match
 * writeToParcel exactly. Adding, removing or reordering a field on one side without the other
 * shifts every later value, and the read then returns wrong data.
 */
public class NearbyParkBean implements Parcelable {

    /**
     * coordinate is the only float field and the first value in the parcel stream, so readFloat
     * must come first to match writeFloat.
     */
    private float coordinate;
    private String park_id;
    private String park_name;
    private String park_sn;
    /**
     * park_spaces and park_freespaces are strings, so any arithmetic needs parsing by the caller;
     * compared as text, "9" sorts after "10".
     */
    private String park_spaces;
    private String park_freespaces;
    /**
     * xpoint and ypoint are stored as strings, not numbers, so a caller using them as positions
     * must parse them and handle null or non-numeric text itself.
     */
    private String xpoint;
    private String ypoint;
    private String park_fee_type;
    /**
     * The three nested objects may be null: writeParcelable records a null marker and
     * readParcelable returns null for it, so a bean that never had them set still round-trips.
     */
    private AllEntity all;
    private DayEntity day;
    private NightEntity night;
    private String parking_type;
    private String parking_type_name;
    private String park_address;
    private String area_id;
    private String area_id_name;
    /**
     * is_cooperation and is_park are ints while is_pay_online is a String, so they go through
     * writeInt and writeString respectively; changing a field's type means changing both the
     * writer call and the reader call.
     */
    private int is_cooperation;
    private int is_park;
    private String is_pay_online;
    private String park_img;
    private String business_hours;

    /**
     * Leaves every reference field null, and coordinate, is_cooperation and is_park at zero, until
     * the setters fill them.
     */
    public NearbyParkBean() {
    }

    /**
     * Called from CREATOR.createFromParcel; it consumes values in exactly the sequence
     * writeToParcel produced them.
     */
    protected NearbyParkBean(Parcel in) {
        coordinate = in.readFloat();
        park_id = in.readString();
        park_name = in.readString();
        park_sn = in.readString();
        park_spaces = in.readString();
        park_freespaces = in.readString();
        xpoint = in.readString();
        ypoint = in.readString();
        park_fee_type = in.readString();
        // readParcelable reads the class name that writeParcelable stored and resolves that class
        // and its CREATOR through the class loader given here.
        all = in.readParcelable(AllEntity.class.getClassLoader());
        day = in.readParcelable(DayEntity.class.getClassLoader());
        night = in.readParcelable(NightEntity.class.getClassLoader());
        parking_type = in.readString();
        parking_type_name = in.readString();
        park_address = in.readString();
        area_id = in.readString();
        area_id_name = in.readString();
        is_cooperation = in.readInt();
        is_park = in.readInt();
        is_pay_online = in.readString();
        park_img = in.readString();
        business_hours = in.readString();
    }

    /**
     * The flags argument is passed on to each nested writeParcelable call, so the nested entities
     * are written under the same flags as this bean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(coordinate);
        dest.writeString(park_id);
        dest.writeString(park_name);
        dest.writeString(park_sn);
        dest.writeString(park_spaces);
        dest.writeString(park_freespaces);
        dest.writeString(xpoint);
        dest.writeString(ypoint);
        dest.writeString(park_fee_type);
        // writeParcelable stores the nested object's class name before its own fields, which is
        // what lets the reader pick the matching CREATOR.
        dest.writeParcelable(all, flags);
        dest.writeParcelable(day, flags);
        dest.writeParcelable(night, flags);
        dest.writeString(parking_type);
        dest.writeString(parking_type_name);
        dest.writeString(park_address);
        dest.writeString(area_id);
        dest.writeString(area_id_name);
        dest.writeInt(is_cooperation);
        dest.writeInt(is_park);
        dest.writeString(is_pay_online);
        dest.writeString(park_img);
        dest.writeString(business_hours);
    }

    /**
     * Returns 0 because no field holds a file descriptor, so there are no special contents to
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unparceling,
     * including the nested readParcelable path; renaming or removing it makes unparceling this
     * type fail.
     */
    public static final Creator<NearbyParkBean> CREATOR = new Creator<NearbyParkBean>() {
        @Override
        public NearbyParkBean createFromParcel(Parcel in) {
            return new NearbyParkBean(in);
        }

        @Override
        public NearbyParkBean[] newArray(int size) {
            return new NearbyParkBean[size];
        }
    };

    /**
     * Returns the live nested object, not a copy, so changes made through it also alter this bean.
     */
    public AllEntity getAll() {
        return all;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_id_name() {
        return area_id_name;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public float getCoordinate() {
        return coordinate;
    }

    public DayEntity getDay() {
        return day;
    }

    public int getIs_cooperation() {
        return is_cooperation;
    }

    public int getIs_park() {
        return is_park;
    }

    public String getIs_pay_online() {
        return is_pay_online;
    }

    public NightEntity getNight() {
        return night;
    }

    public String getPark_address() {
        return park_address;
    }

    public String getPark_fee_type() {
        return park_fee_type;
    }

    public String getPark_freespaces() {
        return park_freespaces;
    }

    public String getPark_id() {
        return park_id;
    }

    public String getPark_img() {
        return park_img;
    }

    public String getPark_name() {
        return park_name;
    }

    public String getPark_sn() {
        return park_sn;
    }

    public String getPark_spaces() {
        return park_spaces;
    }

    public String getParking_type() {
        return parking_type;
    }

    public String getParking_type_name() {
        return parking_type_name;
    }

    public String getXpoint() {
        return xpoint;
    }

    public String getYpoint() {
        return ypoint;
    }

    /**
     * Setters store the given reference directly, with no null check and no copy.
     */
    public void setAll(AllEntity all) {
        this.all = all;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_id_name(String area_id_name) {
        this.area_id_name = area_id_name;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public void setDay(DayEntity day) {
        this.day = day;
    }

    public void setIs_cooperation(int is_cooperation) {
        this.is_cooperation = is_cooperation;
    }

    public void setIs_park(int is_park) {
        this.is_park = is_park;
    }

    public void setIs_pay_online(String is_pay_online) {
        this.is_pay_online = is_pay_online;
    }

    public void setNight(NightEntity night) {
        this.night = night;
    }

    public void setPark_address(String park_address) {
        this.park_address = park_address;
    }

    public void setPark_fee_type(String park_fee_type) {
        this.park_fee_type = park_fee_type;
    }

    public void setPark_freespaces(String park_freespaces) {
        this.park_freespaces = park_freespaces;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public void setPark_img(String park_img) {
        this.park_img = park_img;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    public void setPark_sn(String park_sn) {
        this.park_sn = park_sn;
    }

    public void setPark_spaces(String park_spaces) {
        this.park_spaces = park_spaces;
    }

    public void setParking_type(String parking_type) {
        this.parking_type = parking_type;
    }

    public void setParking_type_name(String parking_type_name) {
        this.parking_type_name = parking_type_name;
    }

    public void setXpoint(String xpoint) {
        this.xpoint = xpoint;
    }

    public void setYpoint(String ypoint) {
        this.ypoint = ypoint;
    }

    /**
     * Parcels its three strings in the order big, small, all; unlike DayEntity and NightEntity it
     * has no time value.
     */
    public static class AllEntity implements Parcelable {

        private String big;
        private String small;
        private String all;

        public AllEntity() {
        }

        /**
         * Reads big, small and all in the same order that writeToParcel below writes them.
         */
        protected AllEntity(Parcel in) {
            big = in.readString();
            small = in.readString();
            all = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(big);
            dest.writeString(small);
            dest.writeString(all);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This is the CREATOR that NearbyParkBean's readParcelable resolves for the all field
         * after reading the stored class name.
         */
        public static final Creator<AllEntity> CREATOR = new Creator<AllEntity>() {
            @Override
            public AllEntity createFromParcel(Parcel in) {
                return new AllEntity(in);
            }

            @Override
            public AllEntity[] newArray(int size) {
                return new AllEntity[size];
            }
        };

        public String getAll() {
            return all;
        }

        public String getBig() {
            return big;
        }

        public String getSmall() {
            return small;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public void setSmall(String small) {
            this.small = small;
        }
    }

    /**
     * Parcels time, big and small in that order. Only the order of the read and write calls
     * matters, not where the methods are declared, so writeToParcel sitting at the end of the
     * class is fine.
     */
    public static class DayEntity implements Parcelable{

        private String time;
        private String big;
        private String small;

        public DayEntity() {
        }

        /**
         * Reads time first, then big and small, matching writeToParcel at the end of this class.
         */
        protected DayEntity(Parcel in) {
            time = in.readString();
            big = in.readString();
            small = in.readString();
        }

        public static final Creator<DayEntity> CREATOR = new Creator<DayEntity>() {
            @Override
            public DayEntity createFromParcel(Parcel in) {
                return new DayEntity(in);
            }

            @Override
            public DayEntity[] newArray(int size) {
                return new DayEntity[size];
            }
        };

        public String getBig() {
            return big;
        }

        public String getSmall() {
            return small;
        }

        public String getTime() {
            return time;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes time, big and small in the same order the Parcel constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(time);
            dest.writeString(big);
            dest.writeString(small);
        }
    }

    /**
     * Has the same three fields and parcel order as DayEntity, but it is a separate class, so each
     * is rebuilt by its own CREATOR and a change to one does not carry over to the other.
     */
    public static class NightEntity implements Parcelable {

        private String time;
        private String big;
        private String small;

        public NightEntity() {
        }

        /**
         * Reads time, big and small in the order writeToParcel writes them.
         */
        protected NightEntity(Parcel in) {
            time = in.readString();
            big = in.readString();
            small = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(time);
            dest.writeString(big);
            dest.writeString(small);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NightEntity> CREATOR = new Creator<NightEntity>() {
            @Override
            public NightEntity createFromParcel(Parcel in) {
                return new NightEntity(in);
            }

            @Override
            public NightEntity[] newArray(int size) {
                return new NightEntity[size];
            }
        };

        public String getBig() {
            return big;
        }

        public String getSmall() {
            return small;
        }

        public String getTime() {
            return time;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
