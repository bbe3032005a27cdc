/*
 * Keeps one Baidu LocationClient, and an optional loading dialog, in static fields that
 * stopLocation tears down. startLocation first stops any earlier request, then sets up a client
 * with GPS, bd09ll coordinates and addresses, registers the callback, and calls onLocationStarted
 * before start(). A result counts as a fix only for the GPS or network location types; any other
 * type goes to onLocationFailed.
 */
package com.renrador.park.lib.utils.location;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renrador.park.view.LoadingDialog;

/**
 * Locates the device once (scanSpan 0) or every scanSpan ms, and tells the listener; with
 * showDialog, from an activity, a dialog shows while it locates. One request runs at a time.
 */
public class LocationDialogHelper {

    /**
     * Both hold the newest request's objects, or null once stopped.
     */
    private static LocationClient client;
    private static Dialog dialog;

    public static void requestLocation(Activity activity, int scanSpan, LocationListener listener, boolean showDialog) {
        startLocation(activity, scanSpan, listener, showDialog);
    }

    public static void startLocation(Context context, final int scanSpan, final LocationListener listener, boolean showDialog) {
        stopLocation();
        if (showDialog && context instanceof Activity) {
            dialog = LoadingDialog.create(context, "正在定位...");
            dialog.show();
        }
        final LocationClient current = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        option.setIsNeedAddress(true);
        current.setLocOption(option);
        current.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // With scanSpan 0 the client and dialog are gone before the listener hears the
                // single result, and onLocationStopped follows it; a positive span keeps results
                // coming until stopLocation.
                if (scanSpan == 0) {
                    stopLocation();
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    listener.onReceiveLocation(location, current);
                } else {
                    listener.onLocationFailed();
                }
                if (scanSpan == 0) {
                    listener.onLocationStopped();
                }
            }
        });
        // Stored before start() so that a result arriving at once can stop this client.
        client = current;
        listener.onLocationStarted();
        current.start();
    }

    public static void stopLocation() {
        if (client != null) {
            client.stop();
            client = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
