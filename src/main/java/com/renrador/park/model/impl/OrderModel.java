/*
 * Holds a single eager OrderModel instance; the class has no request methods of its own.
 */
package com.renrador.park.model.impl;

import com.renrador.park.model.IOrderModel;

public class OrderModel implements IOrderModel {
    public static final OrderModel INSTANCE = new OrderModel();

    private OrderModel() {
    }

    public static OrderModel getInstance() {
        return INSTANCE;
    }
}
