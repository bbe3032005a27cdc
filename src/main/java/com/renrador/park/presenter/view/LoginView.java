package com.renrador.park.presenter.view;

/**
 * The login as LoginPresenter answers it; each screen overrides the ones it takes.
 */
public interface LoginView {

    default void onLoginResponse(Object data) {
    }

    default void onNetworkError(Object error) {
    }

    default void onLoginSuccess(Object data) {
    }

    default void onLoginFailed(Object error) {
    }
}
