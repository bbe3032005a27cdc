/*
 * Turns the coupon list's pulls into coupon requests with the stored login token: pulling down
 * asks for page 1, pulling up for the page after the fragment's currentPage.
 */
package com.renrador.park.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renrador.park.util.UserSession;

/**
 * MerchantCouponsFragment's pulls: down reloads the first page, up asks for the next.
 */
class CouponRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    private final MerchantCouponsFragment fragment;

    CouponRefreshListener(MerchantCouponsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The arguments 2 and the page size 5 are the same in the pull-up request; only the page
        // number differs.
        fragment.couponRequest.requestCoupons(UserSession.getInstance(fragment.activity).getToken(), 2, 1, 5);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        fragment.couponRequest.requestCoupons(UserSession.getInstance(fragment.activity).getToken(), 2, fragment.currentPage + 1, 5);
    }
}
