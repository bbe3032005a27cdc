package com.renrador.park.ui.fragment;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * The home tab's geocoding of the chosen city: the home data reloads for the city's centre (the
 * one the server gave it when the geocoder doesn't find it).
 */
class GeoCodeResultListener implements OnGetGeoCoderResultListener {

    private final HomeFragment fragment;

    GeoCodeResultListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getLocation() != null) {
            fragment.city.setmLatitude(result.getLocation().latitude);
            fragment.city.setmLongitude(result.getLocation().longitude);
        }
        fragment.isLoggedIn();
        fragment.parkSearchPresenter.loadHomeData(fragment.city.getmLongitude() + "", fragment.city.getmLatitude() + "", "10",
                fragment.token, fragment.city.getArea_name());
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    }
}
