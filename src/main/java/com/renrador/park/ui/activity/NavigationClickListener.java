/*
 * Hands a start point and an end point to ActivityStack.startNavigation in BD09LL coordinates,
 * with the user's address and the park's name as the two node labels.
 */
package com.renrador.park.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.renrador.park.R;
import com.renrador.park.common.ActivityStack;
import com.renrador.park.lib.utils.ToastUtils;

/**
 * ParkingDetailsActivity's navigate button: a route from the user to the park.
 */
class NavigationClickListener implements View.OnClickListener {

    private final ParkingDetailsActivity activity;

    NavigationClickListener(ParkingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both the location and the park details must be loaded; otherwise the location-error
        // toast shows.
        if (activity.location == null || activity.parkInfo == null) {
            ToastUtils.show(activity, activity.getString(R.string.get_current_location_error), Toast.LENGTH_SHORT);
            return;
        }
        // The park's Ypoint is parsed as latitude and its Xpoint as longitude, e.g. Ypoint "39.9"
        // and Xpoint "116.4" give LatLng(39.9, 116.4).
        new ActivityStack(activity).startNavigation(new LatLng(activity.location.getLatitude(), activity.location.getLongitude()),
                new LatLng(Double.parseDouble(activity.parkInfo.getYpoint()), Double.parseDouble(activity.parkInfo.getXpoint())),
                activity.location.getAddrStr(), activity.parkInfo.getPark_name(), BNRoutePlanNode.CoordinateType.BD09LL, activity);
    }
}
