package com.renrador.park.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * MainActivity's update dialog. The forced update's OK: the new app downloads.
 */
class ForceUpdateConfirmListener implements View.OnClickListener {

    private final MainActivity activity;
    private final String url;
    private final Dialog dialog;

    ForceUpdateConfirmListener(MainActivity activity, String url, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startDownload(url);
    }
}
