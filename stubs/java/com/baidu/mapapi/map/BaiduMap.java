/*
 * Stand-in for Baidu's map SDK: draws nothing; it keeps the markers, centre, zoom, traffic flag,
 * my-location data and UI settings that the code sets, and passes taps that a test performs to the
 * registered listeners.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    static final int MIN_ZOOM = 3;
    static final int MAX_ZOOM = 21;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12);
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;

    BaiduMap() {
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    /** Adds a marker (the only overlay there is) and returns it as a {@link Marker}. */
    public Overlay addOverlay(OverlayOptions options) {
        Marker marker = ((MarkerOptions) options).build();
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Moves or zooms the map at once, telling the status listener start, change and finish. */
    public void setMapStatus(MapStatusUpdate update) {
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeStart(mapStatus);
        }
        MapStatus next = update.applyTo(mapStatus);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        mapStatus = new MapStatus(next.target, zoom);
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChange(mapStatus);
            mapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        follow();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /** (Sic, the old name.) */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        follow();
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    /** Performs a tap on a marker: the marker click listener gets it. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Performs a tap on the map away from markers: the map click listener gets it. */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** In FOLLOWING mode the shown position becomes the centre. */
    private void follow() {
        if (myLocationEnabled && locationData != null && locationConfiguration != null
                && locationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(locationData.latitude, locationData.longitude)));
        }
    }
}
