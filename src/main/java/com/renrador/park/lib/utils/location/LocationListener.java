package com.renrador.park.lib.utils.location;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * What LocationDialogHelper tells of a location request. The screens write these callbacks under
 * several names; the defaults hand each on to its other name, so each receiver gets it.
 */
public interface LocationListener {

    /** A fix, with its city when known. */
    default void onReceiveLocation(BDLocation location, LocationClient client) {
        onLocationReceived(location, client);
    }

    default void onLocationReceived(BDLocation location, LocationClient client) {
    }

    /** Locating has begun: the locate button hides meanwhile. */
    default void onLocationStarted() {
        onLocationStart();
        hideLocateButton();
    }

    default void onLocationStart() {
    }

    /** No fix could be had. */
    default void onLocationFailed() {
    }

    /** Locating has ended, with or without a fix. */
    default void onLocationStopped() {
        showLocateButton();
    }

    default void showLocateButton() {
    }

    default void hideLocateButton() {
    }
}
