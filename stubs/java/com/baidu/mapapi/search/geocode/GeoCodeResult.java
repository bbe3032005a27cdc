/*
 * Stand-in for Baidu's map search SDK: the point an address was found at; with no point its error
 * is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private final LatLng location;

    /** @param location where the address is, or null when it was not found */
    public GeoCodeResult(LatLng location) {
        this.location = location;
        error = location != null ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
    }

    public LatLng getLocation() {
        return location;
    }
}
