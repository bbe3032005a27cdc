/*
 * Holds the parks together with the user's location and a loading view, and updateData replaces
 * all three at once. The navigate action needs the location as its start point and hands the
 * loading view on to ParkingMainActivity.activityStack.startNavigation. clearData empties the rows
 * but keeps the last location and loading view.
 */
package com.renrador.park.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.renrador.park.R;
import com.renrador.park.common.LoadingView;
import com.renrador.park.lib.bean.resp.NearbyParkBean;
import com.renrador.park.ui.activity.ParkingMainActivity;

import java.util.ArrayList;

/**
 * The parks near the user with their distance and free spaces; a row's navigate text starts the
 * navigation to the park.
 */
public class NearbyParkAdapter extends ItemsAdapter<NearbyParkBean> {

    /**
     * The start point of every navigation begun from a row; only updateData sets it.
     */
    private BDLocation location;
    private LoadingView loadingView;

    public NearbyParkAdapter(Activity activity) {
        super(activity, new ArrayList<NearbyParkBean>());
    }

    public NearbyParkAdapter(Activity activity, ArrayList<NearbyParkBean> parks, BDLocation location, LoadingView loadingView) {
        // Builds the empty adapter first, then fills it through the same path as later updates.
        this(activity);
        updateData(parks, location, loadingView);
    }

    public void updateData(ArrayList<NearbyParkBean> parks, BDLocation location, LoadingView loadingView) {
        items = parks;
        this.location = location;
        this.loadingView = loadingView;
        notifyDataSetChanged();
    }

    public void clearData() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(R.layout.item_nearby_park, convertView, parent);
        final NearbyParkBean park = items.get(position);
        ((TextView) convertView.findViewById(R.id.txt_nearby_name)).setText(park.getPark_name());
        ((TextView) convertView.findViewById(R.id.txt_nearby_address)).setText(park.getPark_address());
        ((TextView) convertView.findViewById(R.id.txt_nearby_free)).setText(context.getString(R.string.free_spaces, park.getPark_freespaces()));
        ((TextView) convertView.findViewById(R.id.txt_nearby_distance)).setText(park.getCoordinate() >= 1
                ? park.getCoordinate() + "公里" : Math.round(park.getCoordinate() * 1000) + "米");
        convertView.findViewById(R.id.txt_nearby_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The park's ypoint is taken as latitude and xpoint as longitude, both parsed from
                // strings at click time. Both points are given in the BD09LL coordinate type, and
                // the start is named by the location's address.
                ParkingMainActivity.activityStack.startNavigation(new LatLng(location.getLatitude(), location.getLongitude()),
                        new LatLng(Double.parseDouble(park.getYpoint()), Double.parseDouble(park.getXpoint())),
                        location.getAddrStr(), park.getPark_name(), BNRoutePlanNode.CoordinateType.BD09LL, loadingView);
            }
        });
        return convertView;
    }
}
