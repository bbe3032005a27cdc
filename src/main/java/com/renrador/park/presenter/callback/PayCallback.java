package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * The answer of PayPresenter's order payment.
 */
public interface PayCallback {

    void onPaySucceeded(Object response);

    void onPayFailed(ETCException e);
}
