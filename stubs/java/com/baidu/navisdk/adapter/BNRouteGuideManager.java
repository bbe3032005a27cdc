/*
 * Stand-in for Baidu's navigation SDK: the guidance screen's manager gives a plain empty view and
 * gives no guidance; back ends the guidance through the app's listener, and the other lifecycle
 * calls and the custom layer are accepted and do nothing.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class BNRouteGuideManager {

    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    private OnNavigationListener listener;

    /** What the guidance tells the app. */
    public interface OnNavigationListener {

        /** The guidance is over. */
        void onNaviGuideEnd();

        /** Any other event of the guidance; the stand-in sends none. */
        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    /** An icon shown at a point of the guidance map (not drawn by the stand-in). */
    public static class CustomizedLayerItem {

        public CustomizedLayerItem(double longitude, double latitude, BNRoutePlanNode.CoordinateType coordinateType,
                Drawable icon, int alignType) {
        }
    }

    private BNRouteGuideManager() {
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    /** Returns the guidance view, an empty one. */
    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        return new FrameLayout(activity);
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
        listener = null;
    }

    public void setCustomizedLayerItems(List<CustomizedLayerItem> items) {
    }

    public void showCustomizedLayer(boolean show) {
    }
}
