/*
 * Moves the city list to the first city under the touched index letter, at the position the city
 * adapter reports for it.
 */
package com.renrador.park.ui.activity;

import com.renrador.park.view.OnTouchingLetterChangedListener;

/**
 * SelectCityActivity's letter index: scrolls the list to the letter's first city.
 */
class SideBarTouchListener implements OnTouchingLetterChangedListener {

    private final SelectCityActivity activity;

    SideBarTouchListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = activity.cityAdapter.getPositionForLetter(s);
        // A position of -1 means no city starts with that letter, and the list then stays where it
        // is.
        if (position != -1) {
            activity.cityList.setSelection(position);
        }
    }
}
