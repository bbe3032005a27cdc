/*
 * Stand-in for Baidu's map search SDK: instead of Baidu's service, geocode() asks Android's
 * Geocoder on a background thread and answers the listener on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import android.app.ActivityThread;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.util.List;

public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the address (put after the city unless it already starts with it). An empty
     * address, a missing Geocoder or no match answers a result with the error RESULT_NOT_FOUND.
     */
    public boolean geocode(GeoCodeOption option) {
        final String query = query(option);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final GeoCodeResult result = new GeoCodeResult(lookUp(query));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnGetGeoCoderResultListener current = listener;
                        if (current != null) {
                            current.onGetGeoCodeResult(result);
                        }
                    }
                });
            }
        }, "GeoCoder").start();
        return true;
    }

    /** Answers nothing more, not even lookups under way. */
    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static String query(GeoCodeOption option) {
        String address = option.address != null ? option.address : "";
        if (TextUtils.isEmpty(option.city) || TextUtils.isEmpty(address) || address.startsWith(option.city)) {
            return address;
        }
        return option.city + address;
    }

    private static LatLng lookUp(String query) {
        // GeoCoder.newInstance() is given no context, so the application's is used.
        Context context = ActivityThread.currentApplication();
        if (TextUtils.isEmpty(query) || context == null || !Geocoder.isPresent()) {
            return null;
        }
        List<Address> found;
        try {
            found = new Geocoder(context).getFromLocationName(query, 1);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        if (found == null || found.isEmpty() || !found.get(0).hasLatitude() || !found.get(0).hasLongitude()) {
            return null;
        }
        return new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
    }
}
