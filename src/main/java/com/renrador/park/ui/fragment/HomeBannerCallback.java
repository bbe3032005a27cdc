/*
 * Connects BannerPagerAdapter to HomeFragment: the adapter reads the fragment's bannerList each
 * time it asks, and a tapped banner opens WebViewActivity with the banner's URL and title.
 */
package com.renrador.park.ui.fragment;

import android.content.Intent;

import com.renrador.park.lib.bean.resp.HomeDataResp;
import com.renrador.park.ui.activity.WebViewActivity;
import com.renrador.park.view.BannerPagerAdapter;

import java.util.List;

/**
 * The home tab's banners for BannerPagerAdapter; a tap opens the banner's page.
 */
class HomeBannerCallback implements BannerPagerAdapter.BannerCallback {

    private final HomeFragment fragment;

    HomeBannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<HomeDataResp.BannerEntity> getBanners() {
        // The fragment's own list is handed over, so changes to bannerList show in the pager once
        // the adapter is notified.
        return fragment.bannerList;
    }

    @Override
    public void onBannerClick(HomeDataResp.BannerEntity banner) {
        fragment.startActivity(new Intent(fragment.getActivity(), WebViewActivity.class)
                .putExtra("url", banner.getUrl()).putExtra("webTitle", banner.getTitle()));
    }
}
