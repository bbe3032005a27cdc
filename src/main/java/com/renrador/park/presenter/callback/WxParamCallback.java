package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * The answer of PayParamPresenter: WeChat's payment parameters. The screens write it under two
 * names; each overrides the pair it takes.
 */
public interface WxParamCallback {

    default void onWxParamSuccess(Object response) {
    }

    default void onWxParamFailed(ETCException e) {
    }

    default void onWxPrepaySucceeded(Object response) {
    }

    default void onWxPrepayFailed(ETCException e) {
    }
}
