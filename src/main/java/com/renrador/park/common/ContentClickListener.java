/*
 * Asks the input method service to close the keyboard for the window that holds the tapped view.
 */
package com.renrador.park.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A tap on the screen's background hides the soft keyboard.
 */
class ContentClickListener implements View.OnClickListener {

    private final BaseActivity activity;

    ContentClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was opened.
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
