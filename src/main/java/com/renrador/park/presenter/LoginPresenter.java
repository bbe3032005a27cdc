package com.renrador.park.presenter;

import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.view.LoginView;

/**
 * Asks the server for a verify code and logs in with it.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public void getVerifyCode(String phone) {
        request(UserModel.getInstance().getCheckCode(phone), r -> view.onLoginResponse(r), e -> view.onNetworkError(e));
    }

    /**
     * The push client id goes as the login's source, so the server knows the device to push to.
     */
    public void login(String phone, String code, String clientId) {
        request(UserModel.getInstance().loginWithPhone(phone, code, clientId), r -> view.onLoginSuccess(r), e -> view.onLoginFailed(e));
    }
}
