package com.renrador.park.presenter.view;

/**
 * LoginActivity as LoginPresenter answers it.
 */
public interface LoginView {

    void onLoginResponse(Object data);

    void onNetworkError(Object data);

    void onLoginSuccess(Object data);

    void onLoginFailed(Object data);
}
