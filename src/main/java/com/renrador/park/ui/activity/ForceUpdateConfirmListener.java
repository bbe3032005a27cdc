package com.renrador.park.ui.activity;

import android.app.Dialog;

/**
 * MainActivity's update dialog. The forced update's OK: the new app downloads, as for the
 * optional one.
 */
class ForceUpdateConfirmListener extends UpdateConfirmListener {

    ForceUpdateConfirmListener(MainActivity activity, String url, Dialog dialog) {
        super(activity, url, dialog);
    }
}
