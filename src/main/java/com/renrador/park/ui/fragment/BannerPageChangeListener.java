package com.renrador.park.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * The home tab's banner: its dots follow the page.
 */
class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final HomeFragment fragment;

    BannerPageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateDotIndicator(position);
    }
}
