/*
 * Declares no methods; CarOrderModel's request methods exist only on the class.
 */
package com.renrador.park.model;

public interface ICarOrderModel {
}
