/*
 * Stand-in for Baidu's navigation SDK: hands out the guidance module (an empty view, see
 * BaiduNaviCommonModule), whatever module and callback types are asked for.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;

public class NaviModuleFactory {

    private static final NaviModuleFactory MANAGER = new NaviModuleFactory();

    private NaviModuleFactory() {
    }

    public static NaviModuleFactory getNaviModuleManager() {
        return MANAGER;
    }

    public BaiduNaviCommonModule getNaviCommonModule(int moduleType, Activity activity, int callbackType,
            BNRouteGuideManager.OnNavigationListener listener) {
        return new BaiduNaviCommonModule(activity, listener);
    }
}
