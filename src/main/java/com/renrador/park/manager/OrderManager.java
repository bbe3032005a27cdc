package com.renrador.park.manager;

import com.renrador.park.bean.OrderResultBean;

/**
 * Holds the payment in progress between the pay screens and the result screens.
 */
public class OrderManager {

    private static final OrderManager INSTANCE = new OrderManager();

    private OrderResultBean orderResult;

    public static OrderManager getInstance() {
        return INSTANCE;
    }

    public OrderResultBean getOrderResult() {
        return orderResult;
    }

    public void setOrderResult(OrderResultBean orderResult) {
        this.orderResult = orderResult;
    }
}
