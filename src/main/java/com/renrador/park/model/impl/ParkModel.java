/*
 * Routes parking-lot queries to ApiClient's park API: a lookup by code, a keyword search within a
 * city, and a paged nearby list by coordinates, each returned as an unsubscribed Observable.
 */
package com.renrador.park.model.impl;

import com.renrador.park.lib.api.ApiClient;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.NearbyParkBean;
import com.renrador.park.lib.bean.resp.SearchParkBean;
import com.renrador.park.model.IParkModel;

import java.util.ArrayList;

import rx.Observable;

public class ParkModel implements IParkModel {
    public static final ParkModel INSTANCE = new ParkModel();

    private ParkModel() {
    }

    public static ParkModel getInstance() {
        return INSTANCE;
    }

    /**
     * The qrCode string is passed through unchecked; unlike getNearbyParkList, this yields a
     * single NearbyParkBean rather than a list.
     */
    public Observable<HttpResponse<NearbyParkBean>> getNearbyPark(String qrCode) {
        return ApiClient.getInstance().getParkApi().getNearbyPark(qrCode);
    }

    /**
     * keyword comes before city in the forwarded call; an empty keyword is not filtered out here.
     */
    public Observable<HttpResponse<ArrayList<SearchParkBean>>> searchPark(String keyword, String city) {
        return ApiClient.getInstance().getParkApi().searchPark(keyword, city);
    }

    /**
     * The five Strings are forwarded in the order latitude, longitude, userPosition, page, pageSize;
     * swapping any of them still compiles but changes the query.
     */
    public Observable<HttpResponse<ArrayList<NearbyParkBean>>> getNearbyParkList(String latitude, String longitude, String userPosition, String page, String pageSize) {
        return ApiClient.getInstance().getParkApi().getNearbyParkList(latitude, longitude, userPosition, page, pageSize);
    }

}
