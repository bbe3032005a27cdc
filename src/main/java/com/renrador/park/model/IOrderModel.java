/*
 * Empty interface; OrderModel implements it without adding any request methods.
 */
package com.renrador.park.model;

public interface IOrderModel {
}
