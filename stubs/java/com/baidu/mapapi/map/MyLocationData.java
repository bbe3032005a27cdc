/*
 * Stand-in for Baidu's map SDK: the user's position as shown on a BaiduMap (kept, not drawn).
 */
package com.baidu.mapapi.map;

public final class MyLocationData {

    public final double latitude;
    public final double longitude;
    /** In metres. */
    public final float accuracy;
    /** In degrees. */
    public final float direction;

    private MyLocationData(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        accuracy = builder.accuracy;
        direction = builder.direction;
    }

    public static class Builder {

        private double latitude;
        private double longitude;
        private float accuracy;
        private float direction;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
