/*
 * Main parking screen, where a ParkingFragment and a NearbyParkingFragment share one container and
 * the title bar's right button swaps them. On start it reads a cached location, asks for a fresh
 * fix, and on each location refreshCityData either geocodes the selected city's name or asks
 * ParkPresenter for parks around the city centre. Location updates, server results and search
 * points go to each LocationCacheListener in the static activityObservers list under a string key.
 * A picked city arrives as a LocationEvent over EventBus, and a search result comes back through
 * onActivityResult.
 */
package com.renrador.park.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.renrador.park.R;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.common.ActivityStack;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.common.NetworkUtil;
import com.renrador.park.presenter.ParkPresenter;
import com.renrador.park.presenter.listener.ParkResponseListener;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.bean.resp.SearchParkBean;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.CacheManager;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.lib.utils.location.LocationDialogHelper;
import com.renrador.park.lib.utils.location.LocationListener;
import com.renrador.park.ui.fragment.NearbyParkingFragment;
import com.renrador.park.ui.fragment.ParkingFragment;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ParkingMainActivity extends BaseActivity
		implements View.OnClickListener, ParkResponseListener, LocationListener {

	private ParkingFragment parkingFragment;
	private NearbyParkingFragment nearbyFragment;
	private FrameLayout contentLayout;
	private TextView searchText;
	private ProgressDialog progressDialog;

	/**
	 * Static, so it is shared by all instances; observers receive the keys "updateLocationCache",
	 * "updateServerData" and "updateMapCenter" with the matching payload.
	 */
	public static List<LocationCacheListener> activityObservers = new LinkedList<>();
	/**
	 * Created in initData and set back to null in onDestroy.
	 */
	public static ActivityStack activityStack = null;

	private void initParkingTitleBar() {
		super.initTitleBar();
		this.setTitle(R.string.parking);
		getRightButton().setBackgroundResource(R.drawable.icon_nearby);
		getCenterRightImg().setImageResource(R.drawable.icon_img_down);
		getCenterRightText().setText("选择城市");
		getCenterRightLayout().setVisibility(View.VISIBLE);
		getCenterRightLayout().setOnClickListener(this);
		getRightLayout().setVisibility(View.VISIBLE);
		getRightLayout().setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		contentLayout = (FrameLayout) findViewById(R.id.frl_content);
		searchText = (TextView) findViewById(R.id.editxt_search);
		parkingFragment = new ParkingFragment();
		nearbyFragment = new NearbyParkingFragment();
		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		// Both fragments go into the same container. parkingFragment is shown and the list hidden,
		// matching the initial isParkingView = true.
		getSupportFragmentManager().beginTransaction().add(R.id.frl_content, nearbyFragment)
				.add(R.id.frl_content, parkingFragment).hide(nearbyFragment).show(parkingFragment).commit();
		activityStack = new ActivityStack(this);
		searchText.setOnClickListener(this);
		initParkingTitleBar();
	}

	BDLocation location = null;
	CityResp selectedCity = null;
	ParkPresenter parkPresenter;

	private void requestLocation() {
		try {
			// If the cache read throws, the exception is printed and location keeps its previous
			// value.
			location = CacheManager.getInstance().get("prekey_location", BDLocation.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The cached fix is used at once only when city, district, street and street number are
		// all non-empty; a cached fix with no street number waits for the live one.
		if (location != null && !TextUtils.isEmpty(location.getCity()) && !TextUtils.isEmpty(location.getDistrict())
				&& !TextUtils.isEmpty(location.getStreet()) && !TextUtils.isEmpty(location.getStreetNumber())) {
			refreshCityData();
		}
		// 定位
		LocationDialogHelper.requestLocation(this, 0, this, false);
	}

	private void refreshCityData() {
		progressDialog.show();
		// On the first pass with no city chosen, selectedCity is built from the location's city
		// name, code and coordinates and cached under "select_city"; after that selectedCity is
		// non-null, so later passes never rebuild it.
		if (cityNeedsGeocode && selectedCity == null) {
			selectedCity = new CityResp();
			selectedCity.setArea_name(location.getCity());
			selectedCity.setArea_id(location.getCityCode());
			selectedCity.setmLatitude(location.getLatitude());
			selectedCity.setmLongitude(location.getLongitude());
			CacheManager.getInstance().put("select_city", selectedCity);
			getCenterRightText().setText(location.getCity());
		}
		// With no observers registered, nothing past this point runs: no hint, no geocode and no
		// park request.
		if (activityObservers == null || activityObservers.size() < 1) {
			return;
		}

		for (LocationCacheListener observer : activityObservers) {
			observer.onCacheUpdated("updateLocationCache", location);
		}
		// The four address parts are joined with no separator.
		searchText.setHint(
				location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber());
		if (selectedCity != null && !TextUtils.isEmpty(selectedCity.getArea_name())) {
			cityNeedsGeocode = false;
			getCenterRightText().setText(selectedCity.getArea_name());
			// The city name is used as both city and address, so the lookup resolves the city
			// itself; GeoCodeResultListener receives the result.
			geoCoder.geocode(new GeoCodeOption().city(selectedCity.getArea_name()).address(selectedCity.getArea_name()));
		} else {
			// Taken when the selected city has no name; coordinates go as strings, so a longitude
			// of 116.4 becomes "116.4".
			parkPresenter.requestParks("" + location.getLongitude(), "" + location.getLatitude(),
					"" + selectedCity.getmLongitude(), "" + selectedCity.getmLatitude(), null);
		}
	}

	@Override
	public void onReceiveLocation(BDLocation location, LocationClient client) {
		this.location = location;
		if (this.location != null) {
			this.refreshCityData();
			// The fix is cached after the refresh, so the next start's requestLocation can use it.
			CacheManager.getInstance().put("prekey_location", location);
		}
	}

	@Override
	public void onLocationFailed() {
		ToastUtils.show(this, "定位失败，请检查网络", Toast.LENGTH_SHORT);
	}

	@Override
	public void onRequestStart(ETCException e) {
	}

	@Override
	public void onServerData(Object data) {
		// data must be an HttpResponse here; each observer gets the same response object under
		// "updateServerData".
		HttpResponse httpResp = (HttpResponse) data;
		if (activityObservers == null || activityObservers.size() < 1) {
			return;
		}
		for (LocationCacheListener observer : activityObservers) {
			observer.onCacheUpdated("updateServerData", httpResp);
		}
		// This dismissal comes after the early return, so it runs only when at least one observer
		// is registered.
		progressDialog.dismiss();
	}

	@Override
	public void showError(ETCException e) {
	}

	@Override
	public void onServerError(Object data) {
		// data must be an ETCException here, or the cast throws.
		ETCException etcException = (ETCException) data;
		etcException.printStackTrace();
		ToastUtils.show(this, etcException.getErrorMessage(), Toast.LENGTH_SHORT);
		progressDialog.dismiss();
	}

	@Override
	public void onRequestCancel(Object data) {
	}

	@Override
	public void onRequestDone(Object data) {
	}

	@Override
	public void onLocationStart() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_parking_main;
	}

	private boolean cityNeedsGeocode = true;
	private GeoCoder geoCoder;

	@Override
	protected void initWidget() {
		// The city chosen on an earlier screen, if any; null lets refreshCityData build one from
		// the location.
		selectedCity = (CityResp) this.getIntent().getParcelableExtra("select_city");
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);

		parkPresenter = new ParkPresenter();
		parkPresenter.attachView(this);

		// With no network only a toast appears: there is no EventBus registration and no location
		// request.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.show(this, "网络连接失败", Toast.LENGTH_SHORT);
		} else {
			EventBus.getDefault().register(this);
			progressDialog.setMessage("数据加载中...");
			requestLocation();
		}
	}

	/**
	 * Created at field initialisation, before initWidget passes it to the geocoder.
	 */
	OnGetGeoCoderResultListener geoCodeListener = new GeoCodeResultListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 4097 is the request code onClick uses to open SearchParkingActivity; only result code
		// 12288 carries a search result.
		case 4097:
			switch (resultCode) {
			case 12288:
				// This checks the activity's own intent, not the returned data.
				if (getIntent() == null) {
					break;
				}
				SearchParkBean searchParkBean = (SearchParkBean) data.getExtras()
						.get("SearchResult");

				// Both points must be non-empty; the x point is sent where a longitude goes and
				// the y point where a latitude goes, in the same order as the location branch.
				if (searchParkBean != null && !TextUtils.isEmpty(searchParkBean.getXpoint())
						&& !TextUtils.isEmpty(searchParkBean.getYpoint())) {
					progressDialog.show();
					// Before any fix the search point stands in for the user's place.
					parkPresenter.requestParks(location == null ? searchParkBean.getXpoint() : "" + location.getLongitude(),
							location == null ? searchParkBean.getYpoint() : "" + location.getLatitude(),
							searchParkBean.getXpoint(), searchParkBean.getYpoint(), null);
					// Each observer is told to move its centre to the search point.
					for (LocationCacheListener observer : activityObservers) {
						observer.onCacheUpdated("updateMapCenter", searchParkBean);
					}
				} else {
					this.showToast("获取区域信息失败");
				}
				break;
			default:
				break;
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.editxt_search:
			// Searching needs a city; without one, SelectCityActivity opens with code 4096, which
			// onActivityResult has no case for, so in this file a picked city arrives through
			// onMessageEvent.
			if (selectedCity != null) {
				Intent intent = new Intent(this, SearchParkingActivity.class);
				intent.putExtra("currentcity", selectedCity);
				startActivityForResult(intent, 4097);
			} else {
				this.showToast(this.getString(R.string.please_select_city));
				startActivityForResult(new Intent(this, SelectCityActivity.class),
						4096);
			}
			break;
		case R.id.center_right_rel:
			startActivityForResult(new Intent(this, SelectCityActivity.class),
					4096);
			break;
		case R.id.right_layout:
			// The listener is taken off while the fragments swap and set again afterwards.
			getRightLayout().setOnClickListener(null);
			// With isParkingView true, parkingFragment is hidden, nearbyFragment shown and the map
			// icon set, after which the flag flips to false; the next click reverses each step.
			getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left)
					.hide(isParkingView ? parkingFragment : nearbyFragment)
					.show(isParkingView ? nearbyFragment : parkingFragment).commit();
			getRightButton().setBackgroundResource(isParkingView ? R.drawable.iocn_map : R.drawable.icon_nearby);
			isParkingView = !isParkingView;
			getRightLayout().setOnClickListener(this);
			break;
		}
	}

	/**
	 * Starts true to match the fragment that initData shows first.
	 */
	private boolean isParkingView = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Location updates, the EventBus subscription, the geocoder and the shared navigation
		// starter end with the activity.
		LocationDialogHelper.stopLocation();
		EventBus.getDefault().unregister(this);
		geoCoder.destroy();
		activityStack = null;
	}

	@Subscribe
	public void onMessageEvent(LocationEvent event) {
		// Events with any other tag are ignored; a city with an empty name is stored but triggers
		// no geocode.
		if ("event_refresh_city".equals(event.getTag())) {
			selectedCity = (CityResp) event.getData();
			if (selectedCity != null && !TextUtils.isEmpty(selectedCity.getArea_name())) {
				cityNeedsGeocode = false;
				getCenterRightText().setText(selectedCity.getArea_name());
				geoCoder.geocode(
						new GeoCodeOption().city(selectedCity.getArea_name()).address(selectedCity.getArea_name()));
			}
		}
	}

}
