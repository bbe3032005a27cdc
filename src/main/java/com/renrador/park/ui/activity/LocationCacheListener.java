package com.renrador.park.ui.activity;

/**
 * Told by ParkingMainActivity of the location ("updateLocationCache"), the parks
 * ("updateServerData") and a new map centre ("updateMapCenter"). The screens write it under two
 * names; the default hands onCacheUpdated on to onDataUpdated.
 */
public interface LocationCacheListener {

    default void onCacheUpdated(String key, Object value) {
        onDataUpdated(key, value);
    }

    default void onDataUpdated(String key, Object value) {
    }
}
