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
     * address, a missing Geocoder, an error or no match answers a result with the error
     * RESULT_NOT_FOUND.
     */
    public boolean geocode(GeoCodeOption option) {
        final String query = query(option);
        new Thread(new Runnable() {
            @Override
            public void run() {
                lookUp(query);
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

    /**
     * Uses Geocoder's listener form (Android 13 and up, which Robolectric runs here): its blocking
     * form is not answered under Robolectric.
     */
    private void lookUp(String query) {
        // GeoCoder.newInstance() is given no context, so the application's is used.
        Context context = ActivityThread.currentApplication();
        if (TextUtils.isEmpty(query) || context == null || !Geocoder.isPresent()) {
            answer(null);
            return;
        }
        try {
            new Geocoder(context).getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> found) {
                    Address first = found.isEmpty() ? null : found.get(0);
                    answer(first != null && first.hasLatitude() && first.hasLongitude()
                            ? new LatLng(first.getLatitude(), first.getLongitude()) : null);
                }

                @Override
                public void onError(String errorMessage) {
                    answer(null);
                }
            });
        } catch (IllegalArgumentException e) {
            answer(null);
        }
    }

    /** Posts the result to the listener on the main thread. */
    private void answer(LatLng location) {
        final GeoCodeResult result = new GeoCodeResult(location);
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
}
