package com.renrador.park.ui.activity;

import java.util.TimerTask;

/**
 * Ticks LoginActivity's resend countdown once a second, on its handler.
 */
class CountdownTimerTask extends TimerTask {

    private final LoginActivity activity;

    CountdownTimerTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
