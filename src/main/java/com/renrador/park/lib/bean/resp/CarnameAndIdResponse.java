/*
 * Plain holder pairing a car identifier with its car number as two strings, accessed only through
 * getters and setters; both start as null.
 */
package com.renrador.park.lib.bean.resp;

public class CarnameAndIdResponse {
    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    private String car_id;
    private String carNumber;
}
