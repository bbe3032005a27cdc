/*
 * Stand-in for Baidu's navigation SDK: the guidance module gives a plain empty view and gives no
 * guidance; back ends the guidance through the app's listener, and the lifecycle calls do nothing.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

public class BaiduNaviCommonModule {

    private final View view;
    private final BNRouteGuideManager.OnNavigationListener listener;

    BaiduNaviCommonModule(Activity activity, BNRouteGuideManager.OnNavigationListener listener) {
        this.view = new FrameLayout(activity);
        this.listener = listener;
    }

    public void onCreate() {
    }

    /** The guidance view, an empty one. */
    public View getView() {
        return view;
    }

    /** Ends the guidance: the listener's onNaviGuideEnd is called. */
    public void onBackPressed(boolean showDialog) {
        if (listener != null) {
            listener.onNaviGuideEnd();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
