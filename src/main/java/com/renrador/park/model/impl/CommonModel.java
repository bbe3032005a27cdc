/*
 * Implements ICommonModel as a stateless singleton whose four lookups (areas, banners, car types,
 * HTML URLs) each fetch ApiClient's common API on call and return its Observable without
 * subscribing.
 */
package com.renrador.park.model.impl;

import com.renrador.park.lib.api.ApiClient;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.AreaResp;
import com.renrador.park.lib.bean.resp.BannerResponse;
import com.renrador.park.lib.bean.resp.CarTypeResp;
import com.renrador.park.lib.bean.resp.HtmlUrlResp;
import com.renrador.park.model.ICommonModel;

import java.util.List;

import rx.Observable;

public class CommonModel implements ICommonModel {
    /**
     * Eager single instance; the private constructor stops any other, so INSTANCE and getInstance
     * give the same object.
     */
    public static final CommonModel INSTANCE = new CommonModel();

    private CommonModel() {
    }

    public static CommonModel getInstance() {
        return INSTANCE;
    }


    @Override
    public Observable<HttpResponse<List<AreaResp>>> getArea() {
        // ApiClient.getInstance is re-read on every call, not cached in a field, so each request
        // uses whatever client ApiClient holds then.
        return ApiClient.getInstance().getCommonApi().getArea();
    }

    @Override
    public Observable<HttpResponse<List<BannerResponse>>> getBanner() {
        return ApiClient.getInstance().getCommonApi().getBanner();
    }

    @Override
    public Observable<HttpResponse<List<CarTypeResp>>> getCarType() {
        return ApiClient.getInstance().getCommonApi().getCarType();
    }

    @Override
    public Observable<HttpResponse<HtmlUrlResp>> getHtmlUrl() {
        return ApiClient.getInstance().getCommonApi().getHtmlUrl();
    }
}
