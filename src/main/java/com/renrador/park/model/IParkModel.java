/*
 * Declares no methods; ParkModel adds its park queries as class members.
 */
package com.renrador.park.model;

public interface IParkModel {
}
