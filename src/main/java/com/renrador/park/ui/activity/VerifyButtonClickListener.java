/*
 * Hands a tap on LoginActivity's get-code button to its requestVerifyCode; the listener keeps no
 * state of its own.
 */
package com.renrador.park.ui.activity;

import android.view.View;

/**
 * LoginActivity's "get code" button.
 */
class VerifyButtonClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    VerifyButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestVerifyCode();
    }
}
