/*
 * Stand-in for Baidu's map search SDK: the result type of a reverse geocode, which the app's
 * geocoder listeners must accept. The stand-in does no reverse geocoding, so none is ever made.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
