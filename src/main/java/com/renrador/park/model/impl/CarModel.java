/*
 * Exposes the car-related user API calls as one shared, stateless object: every method looks up
 * ApiClient's user API at call time and returns its Observable unchanged, without subscribing, so
 * callers decide when the request runs and on which scheduler.
 */
package com.renrador.park.model.impl;

import com.renrador.park.lib.api.ApiClient;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.CarNewInfoResp;
import com.renrador.park.lib.bean.resp.CarnameAndIdResponse;
import com.renrador.park.model.ICarModel;

import java.util.ArrayList;

import rx.Observable;

public class CarModel implements ICarModel {
    /**
     * Created eagerly when the class initializes; with the private constructor this is the only
     * instance, and getInstance returns this same reference.
     */
    public static final CarModel INSTANCE = new CarModel();

    private CarModel() {
    }

    public static CarModel getInstance() {
        return INSTANCE;
    }

    public Observable<HttpResponse<ArrayList<CarNewInfoResp>>> getCarNewInfo(String user_token) {
        return ApiClient.getInstance().getUserApi().getCarNewInfo(user_token);
    }

    public Observable<HttpResponse<CarnameAndIdResponse>> getCarNameAndId(String userId, String token) {
        return ApiClient.getInstance().getUserApi().getCarNameAndId(userId, token);
    }

    public Observable<HttpResponse<String>> submitCarInfo(String userId, String carNo, String carTypeId) {
        return ApiClient.getInstance().getUserApi().submitCarInfo(userId, carNo, carTypeId);
    }

    /**
     * Argument order differs from submitCarInfo (type id before car id and number) and is
     * forwarded as given, so call sites must follow this signature.
     */
    public Observable<HttpResponse<String>> updateCarInfo(String userId, String carTypeId, String carId, String carNo) {
        return ApiClient.getInstance().getUserApi().updateCarInfo(userId, carTypeId, carId, carNo);
    }

    public Observable<HttpResponse<String>> deleteCar(String userId, String carId, String carNo) {
        return ApiClient.getInstance().getUserApi().deleteCar(userId, carId, carNo);
    }

    public Observable<HttpResponse<String>> checkCar(String userId, String sec_token, String car_no, String car_id) {
        return ApiClient.getInstance().getUserApi().checkCar(userId, sec_token, car_no, car_id);
    }

}
