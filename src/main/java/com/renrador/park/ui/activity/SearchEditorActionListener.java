/*
 * Runs a park search from the keyboard's action key: the trimmed keyword and the current city's
 * area name go to the activity's search presenter.
 */
package com.renrador.park.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * SearchParkingActivity's keyboard search: the keyword's parks and places in the current city.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final SearchParkingActivity activity;

    SearchEditorActionListener(SearchParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keyword = activity.searchEdit.getText().toString().trim();
        // A blank keyword returns false, so the key gets its default handling instead.
        if (keyword.isEmpty()) {
            return false;
        }
        // With no city chosen yet, an empty area is sent.
        activity.searchPresenter.searchPark(keyword, activity.currentCity == null ? "" : activity.currentCity.getArea_name());
        return true;
    }
}
