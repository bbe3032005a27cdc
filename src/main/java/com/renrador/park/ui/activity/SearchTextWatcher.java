/*
 * Keeps the voice button in step with the search box: after every edit, the activity's voiceReady
 * flag and the button's icon follow whether the box is empty.
 */
package com.renrador.park.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.renrador.park.R;

/**
 * SearchParkingActivity's search box: while it holds text, the voice button clears it instead.
 */
class SearchTextWatcher implements TextWatcher {

    private final SearchParkingActivity activity;

    SearchTextWatcher(SearchParkingActivity activity) {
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
        // The icon is chosen from the flag just set, so the two change together on each edit.
        activity.voiceReady = s.length() == 0;
        activity.voiceButton.setImageResource(activity.voiceReady ? R.drawable.icon_voice : R.drawable.icon_clear);
    }
}
