/*
 * Stand-in for Baidu's map SDK: a change of centre or zoom for BaiduMap.setMapStatus, made by
 * MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    /** The new centre, or null to keep it. */
    private final LatLng target;
    /** The new zoom, or null to change it by zoomBy. */
    private final Float zoom;
    private final float zoomBy;

    MapStatusUpdate(LatLng target, Float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target,
                zoom != null ? zoom : status.zoom + zoomBy);
    }
}
