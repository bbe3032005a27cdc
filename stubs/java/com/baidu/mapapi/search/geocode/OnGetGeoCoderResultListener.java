/*
 * Stand-in for Baidu's map search SDK: the listener a GeoCoder answers on the main thread.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    /** Never called: the stand-in does no reverse geocoding. */
    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
