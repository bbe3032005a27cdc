/*
 * Stand-in for Baidu's map SDK: describes a marker for BaiduMap.addOverlay.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /** Accepted; nothing can be dragged on a map that is not drawn. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    Marker build() {
        return new Marker(position, icon, zIndex);
    }
}
