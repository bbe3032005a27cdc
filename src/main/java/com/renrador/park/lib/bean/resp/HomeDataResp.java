/*
 * Mirrors the home answer for Gson, which fills each field from the JSON key of the same name, and
 * keys with no field are dropped. Only the car-photo entries can be put into a Parcel, and only
 * they can also be built and changed in code through a public constructor and setter. The other
 * nested types are read-only after parsing.
 */
package com.renrador.park.lib.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页数据: car-position photos, nearby parks, banners and the weather of the city.
 */
public class HomeDataResp {

    /**
     * Any list here is null, not empty, when its key is absent.
     */
    private List<CarImgsEntity> car_imgs;
    private List<ListEntity> list;
    private List<BannerEntity> banner;
    /**
     * An int, so a missing key leaves it 0 rather than null.
     */
    private int park_count;
    private WeatherEntity weather;

    public List<CarImgsEntity> getCar_imgs() {
        return car_imgs;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public int getPark_count() {
        return park_count;
    }

    public WeatherEntity getWeather() {
        return weather;
    }

    public static class CarImgsEntity implements Parcelable {
        private String img_path;

        public CarImgsEntity() {
        }

        /**
         * Reads the one string writeToParcel writes; adding a field means adding it to both, in
         * the same order.
         */
        protected CarImgsEntity(Parcel in) {
            img_path = in.readString();
        }

        public static final Creator<CarImgsEntity> CREATOR = new Creator<CarImgsEntity>() {
            @Override
            public CarImgsEntity createFromParcel(Parcel in) {
                return new CarImgsEntity(in);
            }

            @Override
            public CarImgsEntity[] newArray(int size) {
                return new CarImgsEntity[size];
            }
        };

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img_path);
        }
    }

    public static class ListEntity {
        /**
         * Each nearby park keeps just its name here.
         */
        private String park_name;

        public String getPark_name() {
            return park_name;
        }
    }

    public static class BannerEntity {
        /**
         * Title, image and link of one banner, all strings.
         */
        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * All values, temperature and PM2.5 included, stay strings as sent, and no number is parsed
     * here.
     */
    public static class WeatherEntity {
        private String city_name;
        private String quality;
        private String pm25;
        private String weather_img;
        private String temperature;
        private String weather;

        public String getCity_name() {
            return city_name;
        }

        public String getQuality() {
            return quality;
        }

        public String getPm25() {
            return pm25;
        }

        public String getWeather_img() {
            return weather_img;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }
    }
}
