/*
 * Static helpers over the Baidu map SDK, each acting on the MapView or BaiduMap it is given and
 * holding no state. Zoom and centre changes go through setMapStatus with an update from
 * MapStatusUpdateFactory.
 */
package com.renrador.park.lib.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * The map operations of the parking map.
 */
public class MapHelper {

    /**
     * Sets the zoom level; a duration of -1 means at once.
     */
    public static void setMapZoom(int duration, int zoom, BaiduMap map) {
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
    }

    /**
     * Switches the scale bar and zoom buttons on the view, and the compass and overlook gestures
     * through the map's UiSettings.
     */
    public static void setupMapView(MapView mapView, boolean scaleControl, boolean zoomControls, boolean compass, boolean overlooking) {
        mapView.showScaleControl(scaleControl);
        mapView.showZoomControls(zoomControls);
        mapView.getMap().getUiSettings().setCompassEnabled(compass);
        mapView.getMap().getUiSettings().setOverlookingGesturesEnabled(overlooking);
    }

    public static void zoomIn(MapView mapView) {
        // Steps one zoom level in; zoomOut below steps one out.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    public static void zoomOut(MapView mapView) {
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    public static Marker addMarker(double latitude, double longitude, int iconRes, BaiduMap map, int zIndex, boolean draggable) {
        // addOverlay returns the general Overlay type; the cast holds because MarkerOptions adds a
        // Marker. The icon is loaded from a drawable resource id.
        return (Marker) map.addOverlay(new MarkerOptions().position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(iconRes)).zIndex(zIndex).draggable(draggable));
    }

    public static void setMapCenter(double latitude, double longitude, BaiduMap map) {
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }
}
