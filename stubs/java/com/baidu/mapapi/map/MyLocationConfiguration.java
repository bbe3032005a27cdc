/*
 * Stand-in for Baidu's map SDK: how a BaiduMap shows the user's position. Only the mode matters
 * here: FOLLOWING keeps the map centred on the position.
 */
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL,
        FOLLOWING
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    /** The icon for the position; null for the default one. */
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
