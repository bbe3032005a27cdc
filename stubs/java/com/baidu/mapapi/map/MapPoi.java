/*
 * Stand-in for Baidu's map SDK: a point of interest on the map, the argument of
 * BaiduMap.OnMapClickListener.onMapPoiClick. The stand-in draws no points of interest, so none is
 * ever tapped.
 */
package com.baidu.mapapi.map;

public final class MapPoi {
}
