/*
 * Shows parks as markers on a Baidu map, with a card for the tapped park that opens its details or
 * starts navigation. Registered in ParkingMainActivity's shared observer collection, it reacts to
 * three onDataUpdated keys: a server result rebuilds the markers and zoom, a cached location
 * redraws the user's position, and a search hit recenters the map. Each marker's z-index is its
 * park's index in the sorted parks list, which is how taps, selectedIndex and the card's buttons
 * find their park. Its onPause, onResume and onDestroy drive the map view's lifecycle.
 */
package com.renrador.park.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.renrador.park.R;
import com.renrador.park.common.LoadingView;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.NearbyParkBean;
import com.renrador.park.lib.bean.resp.SearchParkBean;
import com.renrador.park.lib.utils.CacheManager;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.lib.utils.location.LocationDialogHelper;
import com.renrador.park.lib.utils.location.LocationListener;
import com.renrador.park.lib.utils.map.MapHelper;
import com.renrador.park.ui.activity.LocationCacheListener;
import com.renrador.park.ui.activity.ParkingDetailsActivity;
import com.renrador.park.ui.activity.ParkingMainActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ParkingFragment extends Fragment implements View.OnClickListener
        , BaiduMap.OnMapClickListener
        , BaiduMap.OnMapStatusChangeListener
        , BaiduMap.OnMarkerClickListener, LoadingView, LocationListener, LocationCacheListener {
    private MapView mapView;
    private ImageButton zoomInButton, zoomOutButton, locationButton, roadButton;
    private LinearLayout parkLayout;
    private TextView parkNameView, freeSpacesView, distanceView, chargeView, chargeStatusView, mapLevelView;
    private RelativeLayout detailsLayout;
    private RelativeLayout navigationLayout;
    private ProgressDialog progressDialog;
    /**
     * Zoom applied at start-up and after each server result; updateZoomLevel recomputes it from
     * park distances and leaves it as it was when no scale step fits.
     */
    private int zoomLevel = 16;
    private boolean roadEnabled = false;
    /**
     * Parks from the latest non-empty server result, reordered in place by updateZoomLevel before
     * any marker is built.
     */
    private ArrayList<NearbyParkBean> parks = null;
    private BaiduMap baiduMap = null;
    private BDLocation location = null;
    /**
     * One marker per park in the parks list's order; created on the first result, then cleared and
     * refilled.
     */
    private ArrayList<Marker> markers = null;
    /**
     * Park whose marker was last tapped, kept so its small icon can be chosen again when another
     * marker or the bare map is tapped.
     */
    private NearbyParkBean selectedPark = null;
    /**
     * Index into parks and markers of the tapped park, or -1 when nothing has been tapped since
     * the markers were last rebuilt.
     */
    private int selectedIndex = -1;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_parking, container, false);
        initViews(mView);
        initMap();
        return mView;
    }

    protected void initViews(View view) {
        mapView = (MapView) view.findViewById(R.id.bmapView);
        locationButton = (ImageButton) view.findViewById(R.id.img_location);
        zoomInButton = (ImageButton) view.findViewById(R.id.img_zoomadd);
        zoomOutButton = (ImageButton) view.findViewById(R.id.img_zoomreduce);
        roadButton = (ImageButton) view.findViewById(R.id.img_raod);
        parkLayout = (LinearLayout) view.findViewById(R.id.lin_park_layout);
        parkNameView = (TextView) view.findViewById(R.id.txt_park_name);
        freeSpacesView = (TextView) view.findViewById(R.id.txt_park_empty);
        distanceView = (TextView) view.findViewById(R.id.txt_park_distance);
        chargeView = (TextView) view.findViewById(R.id.txt_park_charge);
        chargeStatusView = (TextView) view.findViewById(R.id.txt_park_charge_status);
        mapLevelView = (TextView) view.findViewById(R.id.txt_maplevel);
        detailsLayout = (RelativeLayout) view.findViewById(R.id.rel_park_details);
        navigationLayout = (RelativeLayout) view.findViewById(R.id.rel_navigation);
        progressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        locationButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        roadButton.setOnClickListener(this);
        detailsLayout.setOnClickListener(this);
        navigationLayout.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        progressDialog.setMessage("正在初始化导航...");
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        progressDialog.dismiss();
    }

    protected void initMap() {
        // Starts onDataUpdated deliveries, which onDestroy stops; every branch there uses
        // baiduMap, assigned on the next line.
        ParkingMainActivity.activityObservers.add(this);
        baiduMap = mapView.getMap();
        // Must be on for setMyLocationData in updateLocation to draw the position.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        MapHelper.setMapZoom(-1, zoomLevel, baiduMap);
        MapHelper.setupMapView(mapView, true, false, false, false);
        updateMapLevelText();
    }

    @Override
    public void onLocationReceived(BDLocation location, LocationClient client) {
        locationButton.setVisibility(View.VISIBLE);
        CacheManager.getInstance().put("prekey_location", location);
        updateLocation(location);
    }

    @Override
    public void showLocateButton() {
        locationButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLocateButton() {
        locationButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_zoomadd:
                MapHelper.zoomIn(mapView);
                break;
            case R.id.img_zoomreduce:
                MapHelper.zoomOut(mapView);
                break;
            case R.id.img_location:
                // This fragment is the listener, so the result returns through onLocationReceived
                // and the show and hide button calls.
                LocationDialogHelper.requestLocation(getActivity(), 0, this, false);
                break;
            case R.id.rel_park_details:
                // Details need a tapped park, otherwise a short failure toast appears; the
                // location extra may be null.
                if (selectedIndex != -1 && parks != null && parks.get(selectedIndex) != null) {
                    Intent intent = new Intent(getActivity(), ParkingDetailsActivity.class);
                    intent.putExtra("intent_key_parkId", parks.get(selectedIndex).getPark_id());
                    intent.putExtra("intent_key_location", location);
                    startActivity(intent);
                } else {
                    ToastUtils.show(getActivity(), "获取停车场详情失败", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.rel_navigation:
                if (location != null && selectedIndex != -1 && ParkingMainActivity.activityStack != null) {
                    // Routes from the current fix to the selected marker's position in BD09LL
                    // coordinates, labelled with the fix's address and the park name. With a fix
                    // but no selection nothing happens; only a missing fix gets a toast.
                    ParkingMainActivity.activityStack.startNavigation(new LatLng(location.getLatitude(), location.getLongitude()), markers.get(selectedIndex).getPosition()
                            , location.getAddrStr(), parks.get(selectedIndex).getPark_name(), BNRoutePlanNode.CoordinateType.BD09LL, this);
                } else if (location == null) {
                    ToastUtils.show(getActivity(), getString(R.string.get_current_location_error), Toast.LENGTH_SHORT);
                }
                break;
            case R.id.img_raod:
                // Each tap flips the traffic layer and swaps the button background to match.
                roadEnabled = !roadEnabled;
                v.setBackgroundResource(roadEnabled ? R.drawable.btn_road_select : R.drawable.btn_road);
                mapView.getMap().setTrafficEnabled(roadEnabled);
                break;
        }
    }

    @Override
    public void onDataUpdated(String key, Object value) {
        if (key.equals("updateServerData")) {
            // Overlays are removed and the card hidden before the result is checked, so an empty
            // or missing result leaves a bare map.
            baiduMap.clear();
            parkLayout.setVisibility(View.GONE);
            HttpResponse response = (HttpResponse) value;
            if (response == null || response.getInfo() == null || ((ArrayList) response.getInfo()).size() == 0) {
                return;
            }
            parks = (ArrayList) response.getInfo();
            // Sorts parks before the loop below, so marker i and z-index i follow the sorted order
            // the zoom was chosen from.
            updateZoomLevel();
            MapHelper.setMapZoom(-1, zoomLevel, baiduMap);
            if (markers != null && markers.size() > 0) {
                markers.clear();
            } else {
                markers = new ArrayList<>(parks.size());
            }
            // The old selection's index no longer refers to these markers.
            selectedIndex = -1;
            for (int i = 0; i < parks.size(); i++) {
                Marker marker;
                // Ypoint goes first and Xpoint second, the same order setMapCenter gets below;
                // both strings must parse as doubles or parseDouble throws. Parks with
                // is_cooperation 1 get the etc_park icon.
                marker = MapHelper.addMarker(Double.parseDouble(parks.get(i).getYpoint())
                        , Double.parseDouble(parks.get(i).getXpoint()), parks.get(i).getIs_cooperation() == 1 ? R.drawable.etc_park : R.drawable.default_park
                        , baiduMap, 100, false);
                // The z-index doubles as the park's position in the list
                marker.setZIndex(i);
                markers.add(marker);
            }
        } else if (key.equals("updateLocationCache")) {
            // The field takes the value even when it is null or has no city, but the map is
            // redrawn only for a fix with a city.
            location = (BDLocation) value;
            if (location != null && !TextUtils.isEmpty(location.getCity())) {
                updateLocation(location);
            }
        } else if (key.equals("updateMapCenter")) {
            // Only the centre moves; markers and the selection stay as they are.
            SearchParkBean bean = (SearchParkBean) value;
            MapHelper.setMapCenter(Double.parseDouble(bean.getYpoint())
                            , Double.parseDouble(bean.getXpoint()), baiduMap);
        }
    }

    private void updateLocation(BDLocation location) {
        // The accuracy circle comes from the fix's radius; the direction is a fixed 100.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        baiduMap.setMyLocationData(locData);
        // FOLLOWING mode makes the map follow each new position.
        MyLocationConfiguration myconfig = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        baiduMap.setMyLocationConfigeration(myconfig);
    }

    // Chooses the zoom level whose scale first exceeds the distance of the fifth (or farthest) nearest park
    private void updateZoomLevel() {
        if (parks != null && parks != null && parks.size() > 0) {
            Collections.sort(parks, new ParkDistanceComparator(this));
            String[] zoomMeters = {"50", "100", "200", "500", "1000", "2000", "5000", "10000", "20000"
                    , "25000", "50000", "100000", "200000", "500000", "1000000", "2000000"};
            if (parks.size() >= 5) {
                // The distance times 1000 is compared with the metre scales: 0.8 gives 800, first
                // beaten by "1000" at i = 4, so zoomLevel = 18 - 4 + 3 = 17; exactly 1 gives 1000,
                // which "1000" does not beat, so i = 5 and zoom 16. Past the last scale no step
                // matches and zoomLevel is unchanged.
                float distance = parks.get(4).getCoordinate();
                for (int i = 0; i < zoomMeters.length; i++) {
                    if ((Float.valueOf(zoomMeters[i]) - (distance * 1000)) > 0) {
                        zoomLevel = 18 - i + 3;
                        break;
                    }
                }
            } else {
                // With fewer than five parks the last in sorted order decides, e.g. one park at
                // 0.03 gives 30, beaten by "50" at i = 0, so zoom 21.
                float distance = parks.get(parks.size() - 1).getCoordinate();
                for (int i = 0; i < zoomMeters.length; i++) {
                    if ((Float.valueOf(zoomMeters[i]) - (distance * 1000)) > 0) {
                        zoomLevel = 18 - i + 3;
                        break;
                    }
                }
            }
        } else {
            zoomLevel = 16;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView needs the host's pause, resume and destroy forwarded to manage its rendering.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        ParkingMainActivity.activityObservers.remove(this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A map tap while the card shows hides it and gives the selected marker its small icon
        // back; selectedIndex stays, so tapping that marker again reopens the card.
        if (markers != null && markers.size() > 0 && selectedIndex != -1 && latLng != markers.get(selectedIndex).getPosition()) {
            if (parkLayout.getVisibility() == View.VISIBLE) {
                parkLayout.setVisibility(View.GONE);
                markers.get(selectedIndex).setIcon(BitmapDescriptorFactory.fromResource(selectedPark.getIs_cooperation() == 1 ? R.drawable.etc_park : R.drawable.default_park));
            }
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        updateMapLevelText();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        NearbyParkBean park = null;
        if (parks != null) {
            // Relies on the z-index set when the markers were built; with parks null the card is
            // left unchanged.
            park = parks.get(marker.getZIndex());
        }
        if (park != null) {
            parkNameView.setText(park.getPark_name());
            freeSpacesView.setText(park.getPark_freespaces());
            // A distance of 1 or more shows in kilometres, e.g. 1.5 as "1.5公里"; below 1 it shows
            // in metres, e.g. 0.5 as "500.0米"; 0 or less keeps the previous text.
            if (park.getCoordinate() >= 1) {
                distanceView.setText(park.getCoordinate() + "公里");
            } else if (park.getCoordinate() > 0 && park.getCoordinate() < 1) {
                distanceView.setText(park.getCoordinate() * 1000 + "米");
            }
            // Fee type "1" takes the small rate from getAll, any other type from getDay; a missing
            // rate shows a no-data text.
            chargeView.setText("收费：" +
                    ("1".equals(park.getPark_fee_type())
                            ? (park.getAll() == null ? "暂无数据" : (park.getAll().getSmall() + "元/小时"))
                            : (park.getDay() == null ? "暂无数据" : (park.getDay().getSmall() + "元/小时"))));
            // The online-payment label shows only when is_pay_online is "1".
            chargeStatusView.setVisibility("1".equals(park.getIs_pay_online()) ? View.VISIBLE : View.GONE);
            // A tap shows the hidden card, and a repeat tap on the selected marker hides it, with
            // an animation. A tap on another marker while the card shows refreshes its contents.
            if (selectedIndex == marker.getZIndex() || parkLayout.getVisibility() != View.VISIBLE) {
                parkLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), parkLayout.getVisibility() == View.VISIBLE ? R.anim.out_bottom : R.anim.in_bottom));
                parkLayout.setVisibility(parkLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            if (selectedIndex != -1) {
                // The previous selection returns to its small icon, picked from selectedPark,
                // which still holds the earlier park at this point.
                markers.get(selectedIndex).setIcon(BitmapDescriptorFactory.fromResource(selectedPark.getIs_cooperation() == 1 ? R.drawable.etc_park : R.drawable.default_park));
            }
            // The tapped marker gets the big icon only if the card is now showing, so a repeat tap
            // that just hid the card leaves it small.
            int resId = R.drawable.default_park;
            if (park.getIs_cooperation() == 1) {
                resId = parkLayout.getVisibility() == View.VISIBLE ? R.drawable.etc_park_big : R.drawable.etc_park;
            } else {
                if (parkLayout.getVisibility() == View.VISIBLE)
                    resId = R.drawable.defalut_park_big;
            }
            marker.setIcon(BitmapDescriptorFactory.fromResource(resId));
            selectedIndex = marker.getZIndex();
            selectedPark = park;
        }
        return false;
    }

    private void updateMapLevelText() {
        // getMapLevel is the scale in metres; above 1000 it shows in whole kilometres by integer
        // division, e.g. 2500 as "2公里", while exactly 1000 shows as "1000米".
        mapLevelView.setText(mapView.getMapLevel() > 1000 ? (mapView.getMapLevel() / 1000 + "公里") : (mapView.getMapLevel() + "米"));
    }


}
