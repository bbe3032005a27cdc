/*
 * Casts the adapter's item at the tapped position to CityResp, so the adapter must hold only
 * CityResp items. The city then goes to saveSelectedCity, the same method the located-city click
 * uses.
 */
package com.renrador.park.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renrador.park.lib.bean.resp.CityResp;

/**
 * SelectCityActivity's list: choosing the tapped city.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

    private final SelectCityActivity activity;

    CityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.saveSelectedCity((CityResp) activity.cityAdapter.getItem(position));
    }
}
