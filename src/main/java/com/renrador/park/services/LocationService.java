/*
 * Fetches one device location and then stops. onCreate registers with EventBus and starts location
 * updates through LocationDialogHelper. The first non-null result is stored on the application and
 * in CacheManager under "prekey_location". A "finish" LocationEvent is then posted and the service
 * stops itself, so onDestroy unregisters and ends the updates.
 */
package com.renrador.park.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.renrador.park.ETCApplication;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.lib.utils.CacheManager;
import com.renrador.park.lib.utils.location.LocationDialogHelper;
import com.renrador.park.lib.utils.location.LocationListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 定位的服务
 */

public class LocationService extends Service implements LocationListener {


    @Override
    public void onCreate() {
        // EventBus requires at least one @Subscribe method on a registered object, which the empty
        // onMessageEvent provides.
        EventBus.getDefault().register(this);
        LocationDialogHelper.startLocation(this, 0, this, false);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        LocationDialogHelper.stopLocation();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation, LocationClient client) {
        // Null results are ignored and updates keep running until a real location arrives.
        if (bdLocation != null) {
            ETCApplication.getInstance().setLocation(bdLocation);
            CacheManager.getInstance().put("prekey_location", bdLocation);
            EventBus.getDefault().post(new LocationEvent("finish", null, -1));
            // Stopping here ends the service after one fix; onDestroy then stops the location
            // client.
            stopSelf();
        }
    }

    @Override
    public void onLocationStarted() {

    }

    @Override
    public void onLocationFailed() {

    }

    @Subscribe
    public void onMessageEvent(LocationEvent event) {

    }
}
