/*
 * Opens ParkingDetailsActivity for a tapped nearby park, passing the park's id and the fragment's
 * location at the moment of the tap as extras.
 */
package com.renrador.park.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrador.park.lib.bean.resp.NearbyParkBean;
import com.renrador.park.ui.activity.ParkingDetailsActivity;

/**
 * NearbyParkingFragment's rows: the park's details.
 */
class NearbyItemClickListener implements AdapterView.OnItemClickListener {

    private final NearbyParkingFragment fragment;

    NearbyItemClickListener(NearbyParkingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw position indexes the fragment's adapter directly, so the list's rows must line
        // up one to one with that adapter's items.
        NearbyParkBean park = (NearbyParkBean) fragment.adapter.getItem(position);
        Intent intent = new Intent(fragment.getActivity(), ParkingDetailsActivity.class);
        intent.putExtra("intent_key_parkId", park.getPark_id());
        intent.putExtra("intent_key_location", fragment.location);
        fragment.startActivity(intent);
    }
}
