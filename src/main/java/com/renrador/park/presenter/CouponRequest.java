/*
 * Loads a page of the signed-in user's tickets from UserModel.getTicket, with the user id read
 * from UserSession at each call. Both methods make the same request and differ only in the
 * callbacks they report to.
 */
package com.renrador.park.presenter;

import com.renrador.park.ETCApplication;
import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.callback.CouponCallback;
import com.renrador.park.util.UserSession;

/**
 * The user's parking tickets (kind 1) and merchant coupons (kind 2), a page at a time.
 */
public class CouponRequest extends BasePresenter<CouponCallback> {

    /**
     * Read fresh on every call, so a change of user between calls is followed.
     */
    private static String userId() {
        return UserSession.getInstance(ETCApplication.getInstance()).getUserId();
    }

    public void requestTickets(String token, int kind, int page, int pageSize) {
        request(UserModel.getInstance().getTicket(userId(), kind, page, pageSize), r -> view.onDataLoaded(r), e -> view.onRequestError(e));
    }

    public void requestCoupons(String token, int kind, int page, int pageSize) {
        request(UserModel.getInstance().getTicket(userId(), kind, page, pageSize), r -> view.onRequestSuccess(r), e -> view.onRequestFail(e));
    }
}
