package com.renrador.park.common;

import android.view.View;

/**
 * The title bar's back button: closes the screen.
 */
class BackClickListener implements View.OnClickListener {

    private final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
