/*
 * Stand-in for Baidu's map SDK: what BaiduMap.addOverlay takes; the only kind there is, is
 * MarkerOptions.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    OverlayOptions() {
    }
}
