/*
 * Stand-in for Baidu's map SDK: what BaiduMap.addOverlay returns; the only kind there is, is
 * Marker.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    Overlay() {
    }
}
