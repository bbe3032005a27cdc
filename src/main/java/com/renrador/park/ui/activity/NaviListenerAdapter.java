/*
 * Implements the guidance SDK's navigation listener: onNaviGuideEnd finishes the activity, and
 * notifyOtherAction ignores every other action the SDK reports.
 */
package com.renrador.park.ui.activity;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

/**
 * NavigationGuideActivity's guidance: when it ends, the screen closes.
 */
class NaviListenerAdapter implements BNRouteGuideManager.OnNavigationListener {

    private final NavigationGuideActivity activity;

    NaviListenerAdapter(NavigationGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNaviGuideEnd() {
        activity.finish();
    }

    @Override
    public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
    }
}
