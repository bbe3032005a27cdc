package com.renrador.park.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.renrador.park.R;

/**
 * LoginActivity's countdown on the main thread: the button shows the seconds left, and at 0 it
 * may ask for a code again.
 */
class LoginCountdownHandler extends Handler {

    private final LoginActivity activity;

    LoginCountdownHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.countdown > 0) {
            activity.verifyButton.setText(activity.getString(R.string.verify_countdown, activity.countdown));
            activity.countdown--;
        } else {
            activity.timer.cancel();
            activity.verifyButton.setText(R.string.get_verify_code);
            activity.verifyButton.setEnabled(true);
        }
    }
}
