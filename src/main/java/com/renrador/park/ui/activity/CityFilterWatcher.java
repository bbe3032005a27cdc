package com.renrador.park.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * SelectCityActivity's filter box: the cities whose name holds the text or whose pinyin starts
 * with it.
 */
class CityFilterWatcher implements TextWatcher {

    private final SelectCityActivity activity;

    CityFilterWatcher(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.cityAdapter.getFilter().filter(s.toString().trim());
    }
}
