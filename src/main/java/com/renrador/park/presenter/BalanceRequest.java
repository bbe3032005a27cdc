package com.renrador.park.presenter;

import com.renrador.park.ETCApplication;
import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.callback.BalanceCallback;
import com.renrador.park.util.UserSession;

/**
 * The user's balance: a recharge order, and the list of its movements.
 */
public class BalanceRequest extends BasePresenter<BalanceCallback> {

    /**
     * A recharge order of the amount for the user (userId, whose session token the server knows).
     */
    public void requestPay(Float amount, String userId) {
        String token = UserSession.getInstance(ETCApplication.getInstance()).getToken();
        request(UserModel.getInstance().getMoneyPay(amount, token), r -> view.onPayRequestSuccess(r), e -> view.onPayRequestFailed(e));
    }

    public void getBalanceDetails(String token) {
        request(UserModel.getInstance().getBalanceDetails(token), r -> view.onBalanceDetailsSuccess(r), e -> view.onBalanceDetailsFailed(e));
    }
}
