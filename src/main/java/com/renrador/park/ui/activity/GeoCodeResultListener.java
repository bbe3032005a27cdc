package com.renrador.park.ui.activity;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * ParkingMainActivity's geocoding of the chosen city: the parks near the city's centre are asked
 * for, measured from the user (or from the centre while the user isn't located). A city the
 * geocoder doesn't find keeps the centre that the server gave it.
 */
class GeoCodeResultListener implements OnGetGeoCoderResultListener {

    private final ParkingMainActivity activity;

    GeoCodeResultListener(ParkingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (activity.selectedCity == null) {
            return;
        }
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getLocation() != null) {
            activity.selectedCity.setmLatitude(result.getLocation().latitude);
            activity.selectedCity.setmLongitude(result.getLocation().longitude);
        }
        String centerLongitude = "" + activity.selectedCity.getmLongitude();
        String centerLatitude = "" + activity.selectedCity.getmLatitude();
        activity.parkPresenter.requestParks(
                activity.location == null ? centerLongitude : "" + activity.location.getLongitude(),
                activity.location == null ? centerLatitude : "" + activity.location.getLatitude(),
                centerLongitude, centerLatitude, null);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    }
}
