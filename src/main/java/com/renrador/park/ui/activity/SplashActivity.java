/*
 * Splash screen that starts LocationService when it is created and chooses the next screen. On
 * first launch it opens WelcomeActivity and finishes; otherwise it opens MainActivity and stays
 * open. It then closes when a location arrives through LocationListener, or on a "stop_services"
 * or "finish" LocationEvent from EventBus. The location and "stop_services" paths also stop the
 * service.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.renrador.park.R;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.utils.location.LocationListener;
import com.renrador.park.services.LocationService;
import com.renrador.park.util.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 启动页面-下一步跳转到主页(新手引导页或者首页)
 * 
 */
public class SplashActivity extends BaseActivity implements OnClickListener, LocationListener {

	/**
	 * Built in onCreate. Start and stop use this one intent, so stopService targets the service
	 * that was started.
	 */
	private Intent serviceIntent = null;

	final void jumpToNextPage() {
		// Only the first-launch branch finishes here; the other branch leaves the splash open
		// until a location or event closes it.
		if (UserSession.getInstance(this).isFirstLaunch()) {
			Intent intent = new Intent();
			intent.setClass(this, WelcomeActivity.class);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		}
	}

	private void startLocationService() {
		startService(serviceIntent);
	}

	private void stopLocationService() {
		stopService(serviceIntent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}
	
	@Override
    public void onLocationReceived(final BDLocation location, LocationClient locationClient) {
        // The service is stopped before finishing, so it does not outlive the splash once a fix
        // has arrived.
        stopLocationService();
        finish();
    }
	
	@Override
	public void onLocationStopped() {

	}

	@Override
	public void onLocationStarted() {

	}

	@Override
	protected void initWidget() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// jumpToNextPage runs on a new thread, so navigation starts alongside the registration and
		// service start below.
		new Thread() {
			@Override
			public void run() {
				jumpToNextPage();
			}
		}.start();

		EventBus.getDefault().register(this);

		// The intent must exist before startLocationService, which passes it to startService.
		serviceIntent = new Intent(SplashActivity.this, LocationService.class);
		startLocationService();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onMessageEvent(LocationEvent event) {

		// Both tags are checked in turn; one event can match at most one of them.
		if ("stop_services".equals(event.getTag())) {
			stopLocationService();
			finish();
		}

		if ("finish".equals(event.getTag())) {
			finish();
		}
	}
}
