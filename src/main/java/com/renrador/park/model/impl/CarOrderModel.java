/*
 * Forwards parking-order requests (detail, paged list, payment) to ApiClient's user API and
 * returns each Observable unsubscribed; the only logic is choosing which list endpoint path
 * getParkOrders passes on.
 */
package com.renrador.park.model.impl;

import com.renrador.park.lib.api.ApiClient;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.ParkOrderDetailResp;
import com.renrador.park.lib.bean.resp.ParkOrderResp;
import com.renrador.park.lib.bean.resp.WxInfoResponse;
import com.renrador.park.model.ICarOrderModel;

import rx.Observable;

public class CarOrderModel implements ICarOrderModel {
    public static final CarOrderModel INSTANCE = new CarOrderModel();

    private CarOrderModel() {
    }

    public static CarOrderModel getInstance() {
        return INSTANCE;
    }

    public Observable<HttpResponse<ParkOrderDetailResp>> getParkOrderDetail(String orderId, String userId) {
        return ApiClient.getInstance().getUserApi().getParkOrderDetail(orderId, userId);
    }

    public Observable<HttpResponse<ParkOrderResp>> getParkOrders(String orderType, String userId, String token, String page, String pageSize, String secToken) {
        // "now" requests current orders, anything else the order history
        final String pathString = orderType.equals("now") ? "park_order_list" : "park_order_history";
        return ApiClient.getInstance().getUserApi().getParkOrders(pathString, userId, token, page, pageSize, secToken);
    }

    /**
     * All nine payment values, amounts included, travel as Strings in this fixed order, so no
     * numeric checking happens here.
     */
    public Observable<HttpResponse<WxInfoResponse>> payParkOrder(String token, String orderNo, String ticketId, String ticketMoney, String payType,
                                                                 String payMethod, String recordFees, String payAmount, String payOrder) {
        return ApiClient.getInstance().getUserApi().payParkOrder(token, orderNo, ticketId, ticketMoney, payType, payMethod, recordFees, payAmount, payOrder);
    }

}
