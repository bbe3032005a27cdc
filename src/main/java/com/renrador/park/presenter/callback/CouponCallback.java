package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * Answers of CouponRequest: the parking tickets (onDataLoaded / onRequestError) and the merchant
 * coupons (ErrorAwareCallback's onRequestSuccess / onRequestFail). Each screen overrides the ones
 * it takes.
 */
public interface CouponCallback extends ErrorAwareCallback {

    default void onDataLoaded(Object response) {
    }

    default void onRequestError(ETCException e) {
    }

    default void onRequestFail(ETCException e) {
    }

    default void onRequestDone(Object response) {
    }

    default void onRequestCancel(ETCException e) {
    }

    default void onDataEmpty(Object response) {
    }
}
