package com.renrador.park.ui.activity;

import android.widget.CompoundButton;

/**
 * OrderDetailActivity's balance box: using the balance or not recomputes what is left to pay.
 */
class RemainCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final OrderDetailActivity activity;

    RemainCheckListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.useRemain = isChecked;
        activity.refreshPayAmount();
    }
}
