package com.renrador.park.presenter.view;

import com.renrador.park.lib.core.ETCException;

/**
 * FindCarActivity as LogoutPresenter answers it: the car-position photos cleared, or not.
 */
public interface FindCarView {

    void onLogoutSuccess(Object response);

    void onLogoutFailed(ETCException e);
}
