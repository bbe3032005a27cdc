/*
 * Does nothing but call submitLogin on the activity it holds, so any change to what a login does
 * belongs in LoginActivity.
 */
package com.renrador.park.ui.activity;

import android.view.View;

/**
 * LoginActivity's login button.
 */
class LoginButtonClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitLogin();
    }
}
