/*
 * Stand-in for Baidu's map SDK: the map's centre and zoom, as a BaiduMap keeps them and reports
 * them to its status listener.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
