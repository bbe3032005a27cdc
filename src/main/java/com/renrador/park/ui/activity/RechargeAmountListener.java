package com.renrador.park.ui.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RechargeActivity's amounts: the checked one's label, such as "50元", is the amount.
 */
class RechargeAmountListener implements RadioGroup.OnCheckedChangeListener {

    private final RechargeActivity activity;

    RechargeAmountListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.amount = ((RadioButton) group.findViewById(checkedId)).getText().toString();
    }
}
