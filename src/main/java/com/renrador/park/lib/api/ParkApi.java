/*
 * Three form-encoded POSTs, each returning an Observable of the HttpResponse envelope; a request
 * runs only once it is subscribed.
 */
package com.renrador.park.lib.api;

import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.NearbyParkBean;
import com.renrador.park.lib.bean.resp.SearchParkBean;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The server's park requests.
 */
public interface ParkApi {

    /**
     * Posts one QR code to park/detail and expects a single park back.
     */
    @FormUrlEncoded
    @POST("park/detail")
    Observable<HttpResponse<NearbyParkBean>> getNearbyPark(@Field("qrCode") String qrCode);

    @FormUrlEncoded
    @POST("park/search")
    Observable<HttpResponse<ArrayList<SearchParkBean>>> searchPark(@Field("q") String keyword, @Field("city") String city);

    /**
     * Every value, page and size included, goes as the caller's string, and a null is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("park/nearby")
    Observable<HttpResponse<ArrayList<NearbyParkBean>>> getNearbyParkList(@Field("lt") String latitude, @Field("lg") String longitude, @Field("pm") String userPosition, @Field("p") String page, @Field("s") String pageSize);
}
