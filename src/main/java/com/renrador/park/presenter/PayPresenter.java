package com.renrador.park.presenter;

import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.CarOrderModel;
import com.renrador.park.presenter.callback.PayCallback;

/**
 * Pays a parking order: the server settles what the coupon and the balance cover, and gives the
 * online channel what is left.
 */
public class PayPresenter extends BasePresenter<PayCallback> {

    public void requestPay(String token, String orderNo, String ticketId, String ticketMoney, String payType,
                           String payMethod, String recordFees, String payAmount, String payOrder) {
        request(CarOrderModel.getInstance().payParkOrder(token, orderNo, ticketId, ticketMoney, payType, payMethod, recordFees, payAmount, payOrder),
                r -> view.onPaySucceeded(r), e -> view.onPayFailed(e));
    }
}
