package com.renrador.park.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * The home tab's pull-down: the banner starts again and the home data reloads.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final HomeFragment fragment;

    RefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
        fragment.isLoggedIn();
        fragment.parkSearchPresenter.loadHomeData(fragment.city.getmLongitude() + "", fragment.city.getmLatitude() + "", "10",
                fragment.token, fragment.city.getArea_name());
    }
}
