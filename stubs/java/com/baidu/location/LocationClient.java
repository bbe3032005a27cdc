/*
 * Stand-in for Baidu's location SDK: instead of Baidu's location service, start() answers with the
 * last fix that Android's LocationManager holds (GPS first, then network), its address from
 * Android's Geocoder, delivered on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Takes the current fix and posts it to the listeners. When there is none, they get a
     * location of type {@link BDLocation#TypeCriteriaException} with no city.
     */
    public void start() {
        started = true;
        final BDLocation location = locate();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** Drops a fix not yet delivered. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        int type = BDLocation.TypeGpsLocation;
        Location fix = lastKnown(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            type = BDLocation.TypeNetWorkLocation;
            fix = lastKnown(LocationManager.NETWORK_PROVIDER);
        }
        if (fix == null) {
            return location;
        }
        location.setLocType(type);
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.setRadius(fix.getAccuracy());
        fillAddress(location);
        return location;
    }

    private Location lastKnown(String provider) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Leaves the address parts null when there is no Geocoder or it finds nothing. */
    private void fillAddress(BDLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        List<Address> found;
        try {
            found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException | IllegalArgumentException e) {
            return;
        }
        if (found == null || found.isEmpty()) {
            return;
        }
        Address address = found.get(0);
        location.setCity(address.getLocality());
        location.setDistrict(address.getSubLocality());
        location.setStreet(address.getThoroughfare());
        location.setStreetNumber(address.getSubThoroughfare());
        location.setAddrStr(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
    }
}
