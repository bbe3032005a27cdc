/*
 * Sets the held activity's status bar or navigation bar colour to R.color.title_bg when enabled,
 * or to Color.TRANSPARENT when not; each call changes only its own bar.
 */
package com.renrador.park.lib.utils;

import android.app.Activity;
import android.graphics.Color;

import com.renrador.park.R;

/**
 * Tints the system bars, which BaseActivity makes transparent, with the title bar's colour.
 */
public class SystemBarTint {

    private final Activity activity;

    public SystemBarTint(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // The colour is read from the activity's resources on each call.
        activity.getWindow().setStatusBarColor(enabled ? activity.getResources().getColor(R.color.title_bg) : Color.TRANSPARENT);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        activity.getWindow().setNavigationBarColor(enabled ? activity.getResources().getColor(R.color.title_bg) : Color.TRANSPARENT);
    }
}
