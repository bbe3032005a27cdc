/*
 * Stand-in for Baidu's map SDK: a marker icon, kept as the drawable resource it names (no bitmap
 * is loaded).
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
