/*
 * Asks UserModel.getWxInfo for the parameters of the pay order paySn and reports them to
 * onWxParamSuccess, or the error to onWxParamFailed.
 */
package com.renrador.park.presenter;

import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.presenter.callback.WxParamCallback;

/**
 * WeChat's payment parameters for a pay order.
 */
public class PayParamPresenter extends BasePresenter<WxParamCallback> {

    public void requestWxPayParams(String paySn) {
        request(UserModel.getInstance().getWxInfo(paySn), r -> view.onWxParamSuccess(r), e -> view.onWxParamFailed(e));
    }
}
