/*
 * A Retrofit interface with four parameterless GETs; each answer comes wrapped in the HttpResponse
 * envelope, and no request is sent until its Observable is subscribed.
 */
package com.renrador.park.lib.api;

import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.AreaResp;
import com.renrador.park.lib.bean.resp.BannerResponse;
import com.renrador.park.lib.bean.resp.CarTypeResp;
import com.renrador.park.lib.bean.resp.HtmlUrlResp;

import java.util.List;

import retrofit2.http.GET;
import rx.Observable;

/**
 * The server's shared lookups.
 */
public interface CommonApi {

    /**
     * The list is parsed from inside the envelope.
     */
    @GET("common/area")
    Observable<HttpResponse<List<AreaResp>>> getArea();

    @GET("common/banner")
    Observable<HttpResponse<List<BannerResponse>>> getBanner();

    @GET("common/car_type")
    Observable<HttpResponse<List<CarTypeResp>>> getCarType();

    @GET("common/html_url")
    Observable<HttpResponse<HtmlUrlResp>> getHtmlUrl();
}
