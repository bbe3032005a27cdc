/*
 * Contract for four parameterless lookups, each returned as an rx Observable wrapping an
 * HttpResponse; CommonModel implements it by delegating every method to ApiClient's common API.
 */
package com.renrador.park.model;

import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.AreaResp;
import com.renrador.park.lib.bean.resp.BannerResponse;
import com.renrador.park.lib.bean.resp.CarTypeResp;
import com.renrador.park.lib.bean.resp.HtmlUrlResp;

import java.util.List;

import rx.Observable;

public interface ICommonModel {

    Observable<HttpResponse<List<AreaResp>>> getArea();

    Observable<HttpResponse<List<BannerResponse>>> getBanner();

    Observable<HttpResponse<List<CarTypeResp>>> getCarType();

    Observable<HttpResponse<HtmlUrlResp>> getHtmlUrl();

}
