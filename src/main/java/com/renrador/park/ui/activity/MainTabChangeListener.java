package com.renrador.park.ui.activity;

import android.widget.TabHost;

/**
 * MainActivity's tabs: the shown one is remembered, for back and for the return to the screen.
 */
class MainTabChangeListener implements TabHost.OnTabChangeListener {

    private final MainActivity activity;

    MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.currentTab = tabId;
    }
}
