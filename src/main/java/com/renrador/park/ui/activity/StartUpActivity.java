/*
 * Shows the start-up layout and keeps LocationService running only while this activity exists: it
 * is started in onCreate and stopped in onDestroy before super.onDestroy.
 */
package com.renrador.park.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renrador.park.R;
import com.renrador.park.services.LocationService;

public class StartUpActivity extends Activity {
	private void startLocationService() {
		startService(new Intent(this, LocationService.class));
	}

	private void stopLocationService() {
		stopService(new Intent(this, LocationService.class));
	}

	private void warmUp() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_up);

		startLocationService();

		warmUp();
	}

	@Override
	protected void onDestroy() {
		// A fresh intent naming the same service class is enough for stopService to match the
		// running service.
		stopLocationService();
		super.onDestroy();
	}
}
