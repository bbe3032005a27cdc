package com.renrador.park.model.impl;

import com.renrador.park.lib.api.ApiClient;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.NearbyParkBean;
import com.renrador.park.lib.bean.resp.SearchParkBean;
import com.renrador.park.model.IParkModel;

import java.util.ArrayList;

import rx.Observable;

/**
 * Forwards park queries to ApiClient's park API, not the user API that CarModel and UserModel
 * call.
 */
public class ParkModel implements IParkModel {
    public static final ParkModel INSTANCE = new ParkModel();

    private ParkModel() {
    }

    public static ParkModel getInstance() {
        return INSTANCE;
    }

    /**
     * qrCode is passed on as given; this class neither checks nor encodes it.
     */
    public Observable<HttpResponse<NearbyParkBean>> getNearbyPark(String qrCode) {
        return ApiClient.getInstance().getParkApi().getNearbyPark(qrCode);
    }

    public Observable<HttpResponse<ArrayList<SearchParkBean>>> searchPark(String q, String city) {
        return ApiClient.getInstance().getParkApi().searchPark(q, city);
    }

    /**
     * The five Strings are forwarded in the order lt, lg, pm, p, s; swapping any of them still
     * compiles but changes the query.
     */
    public Observable<HttpResponse<ArrayList<NearbyParkBean>>> getNearbyParkList(String lt, String lg, String pm, String p, String s) {
        return ApiClient.getInstance().getParkApi().getNearbyParkList(lt, lg, pm, p, s);
    }

}
