/*
 * Calls only finish on the LoginActivity it holds, which returns the user to the previous screen
 * in the task.
 */
package com.renrador.park.ui.activity;

import android.view.View;

/**
 * LoginActivity's cancel text: leaves the login.
 */
class CancelClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    CancelClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
