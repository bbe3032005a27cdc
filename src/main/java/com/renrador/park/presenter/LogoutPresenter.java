package com.renrador.park.presenter;

import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.view.FindCarView;

/**
 * "Car found": clears the user's car-position photos on the server.
 */
public class LogoutPresenter extends BasePresenter<FindCarView> {

    public void logout(String token) {
        request(UserModel.getInstance().clearParkPic(token), r -> view.onLogoutSuccess(r), e -> view.onLogoutFailed(e));
    }
}
