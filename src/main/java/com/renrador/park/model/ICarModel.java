/*
 * Declares no methods; CarModel implements it and defines every request itself.
 */
package com.renrador.park.model;

public interface ICarModel {
}
