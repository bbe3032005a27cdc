/*
 * Closes BoxFragment's share sheet on a tap of its cancel view by dismissing the dialog passed in
 * at construction.
 */
package com.renrador.park.ui.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * BoxFragment's share sheet: cancel closes it.
 */
class CancelClickListener implements View.OnClickListener {

    private final Dialog dialog;

    CancelClickListener(BoxFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
