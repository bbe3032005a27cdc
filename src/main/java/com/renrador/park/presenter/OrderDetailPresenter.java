/*
 * Both requests go to CarOrderModel with the user id that UserSession holds at call time. Record
 * lists report through onRequestSuccess or onRequestError, and a single order through
 * onQuerySucceeded or onQueryFailed.
 */
package com.renrador.park.presenter;

import com.renrador.park.ETCApplication;
import com.renrador.park.lib.core.presenter.BasePresenter;
import com.renrador.park.model.impl.CarOrderModel;
import com.renrador.park.presenter.callback.ApiCallback;
import com.renrador.park.util.UserSession;

/**
 * The user's parking records and one order.
 */
public class OrderDetailPresenter extends BasePresenter<ApiCallback> {

    private static String userId() {
        return UserSession.getInstance(ETCApplication.getInstance()).getUserId();
    }

    /**
     * type "now" asks for the current records, any other for the history.
     */
    public void requestOrders(String type, String token, String page, String pageSize, String secToken, String unused) {
        request(CarOrderModel.getInstance().getParkOrders(type, userId(), token, page, pageSize, secToken),
                r -> view.onRequestSuccess(r), e -> view.onRequestError(e));
    }

    public void requestOrderDetail(String token, String orderNo) {
        // The order is looked up by its number and the current user id.
        request(CarOrderModel.getInstance().getParkOrderDetail(orderNo, userId()), r -> view.onQuerySucceeded(r), e -> view.onQueryFailed(e));
    }
}
