package com.renrador.park.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * NavigationGuideActivity's delayed step: message 1 marks the park on the guidance map.
 */
class NaviGuideHandler extends Handler {

    private final NavigationGuideActivity activity;

    NaviGuideHandler(NavigationGuideActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.addRouteNodeLayer();
        }
    }
}
