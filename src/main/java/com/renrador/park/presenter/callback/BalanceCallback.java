package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * Answers of BalanceRequest: a recharge order (onPayRequestSuccess / onPayRequestFailed) and the
 * balance's movements (onBalanceDetailsSuccess / onBalanceDetailsFailed). Each screen overrides
 * the ones it takes.
 */
public interface BalanceCallback {

    default void onPayRequestSuccess(Object response) {
    }

    default void onPayRequestFailed(ETCException e) {
    }

    default void onBalanceDetailsSuccess(Object response) {
    }

    default void onBalanceDetailsFailed(ETCException e) {
    }

    default void onBalanceSuccess(Object response) {
    }

    default void onBalanceFailed(ETCException e) {
    }

    default void onEmptySuccess(Object response) {
    }

    default void onEmptyFailure(ETCException e) {
    }
}
