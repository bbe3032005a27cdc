/*
 * Starts Baidu guidance between two points and opens the guidance screen once a route exists.
 * startNavigation shows the caller's loading state, passes the navigator a two-node route, and
 * ends that state in both callbacks before acting on the outcome.
 */
package com.renrador.park.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.ui.activity.NavigationGuideActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Starts navigation from the parking screen, and keeps the guidance screens that are open.
 */
public class ActivityStack {

    /**
     * Static and public, so one list is shared by every instance and any class may change it.
     */
    public static List<Activity> activities = new LinkedList<>();

    private final Activity activity;

    public ActivityStack(Activity activity) {
        this.activity = activity;
    }

    /**
     * Plans a route from the user to the park, then opens the guidance with the park's node.
     */
    public void startNavigation(LatLng from, LatLng to, String fromName, String toName,
                                BNRoutePlanNode.CoordinateType type, final LoadingView loadingView) {
        loadingView.showLoading();
        List<BNRoutePlanNode> nodes = new ArrayList<>();
        // The start node must come first, and the constructor takes longitude before latitude.
        nodes.add(new BNRoutePlanNode(from.longitude, from.latitude, fromName, null, type));
        // Final so the callback can put this same destination node into the guidance screen's
        // extras.
        final BNRoutePlanNode park = new BNRoutePlanNode(to.longitude, to.latitude, toName, null, type);
        nodes.add(park);
        BaiduNaviManager.getInstance().launchNavigator(nodes, new BaiduNaviManager.RoutePlanListener() {
            @Override
            public void onJumpToNavigator() {
                loadingView.dismissLoading();
                Bundle bundle = new Bundle();
                bundle.putSerializable("routePlanNode", park);
                activity.startActivity(new Intent(activity, NavigationGuideActivity.class).putExtras(bundle));
            }

            @Override
            public void onRoutePlanFailed() {
                loadingView.dismissLoading();
                // On failure only a short toast is shown, and no screen opens.
                ToastUtils.show(activity, "算路失败", Toast.LENGTH_SHORT);
            }
        });
    }
}
