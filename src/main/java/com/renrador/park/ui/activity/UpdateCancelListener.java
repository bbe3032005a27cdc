package com.renrador.park.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * MainActivity's update dialog. The optional update's cancel: the app goes on as it is.
 */
class UpdateCancelListener implements View.OnClickListener {

    private final Dialog dialog;

    UpdateCancelListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
