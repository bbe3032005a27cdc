package com.renrador.park.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * The home tab's banner: message 1 turns to the next banner, and again after the interval while
 * refreshing is set and there is more than one banner.
 */
class BannerScrollHandler extends Handler {

    private final HomeFragment fragment;

    BannerScrollHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && fragment.refreshing && fragment.bannerList.size() > 1) {
            fragment.viewPager_home.setCurrentItem(fragment.viewPager_home.getCurrentItem() + 1);
            sendEmptyMessageDelayed(1, fragment.autoScrollInterval);
        }
    }
}
