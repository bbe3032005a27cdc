package com.renrador.park.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * MainActivity's update dialog. The forced update's cancel: the app can't go on without it, and closes.
 */
class ForceUpdateCancelListener implements View.OnClickListener {

    private final MainActivity activity;
    private final Dialog dialog;

    ForceUpdateCancelListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
