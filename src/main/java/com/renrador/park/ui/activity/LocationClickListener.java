/*
 * Builds a new CityResp from the activity's location: its city name, city code and coordinates. It
 * saves that city through saveSelectedCity, just like a city picked from the list.
 */
package com.renrador.park.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.utils.ToastUtils;

/**
 * SelectCityActivity's located city: choosing it, when there is one.
 */
class LocationClickListener implements View.OnClickListener {

    private final SelectCityActivity activity;

    LocationClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing location, or a null or empty city name, shows the location-failed toast and
        // saves nothing.
        if (activity.location == null || activity.location.getCity() == null || activity.location.getCity().isEmpty()) {
            ToastUtils.show(activity, "定位失败", Toast.LENGTH_SHORT);
            return;
        }
        CityResp city = new CityResp();
        city.setArea_name(activity.location.getCity());
        city.setArea_id(activity.location.getCityCode());
        // These are the user's own coordinates, not a city centre.
        city.setmLatitude(activity.location.getLatitude());
        city.setmLongitude(activity.location.getLongitude());
        activity.saveSelectedCity(city);
    }
}
