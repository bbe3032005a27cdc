/*
 * Stand-in for Baidu's navigation SDK: plans no real route; a route with a start and an end is
 * reported planned at once, on the main thread, so the app goes on to its guidance screen.
 */
package com.baidu.navisdk.adapter;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNaviManager {

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Told on the main thread how route planning ended. */
    public interface RoutePlanListener {

        /** The route is planned: the guidance screen may be opened. */
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    /** Plans the route through the nodes, start first; fewer than two nodes fail. */
    public void launchNavigator(final List<BNRoutePlanNode> nodes, final RoutePlanListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (nodes != null && nodes.size() >= 2) {
                    listener.onJumpToNavigator();
                } else {
                    listener.onRoutePlanFailed();
                }
            }
        });
    }
}
