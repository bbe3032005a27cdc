/*
 * Declares four parameterless user-side lookups returning rx Observables of HttpResponse;
 * UserModel implements them, while its many parameterized requests exist only on the class, not
 * here.
 */
package com.renrador.park.model;

import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.bean.resp.FeedBackTypeResp;
import com.renrador.park.lib.bean.resp.MerchantResp;
import com.renrador.park.lib.bean.resp.UserAuthResp;

import java.util.ArrayList;

import rx.Observable;

public interface IUserModel {

    Observable<HttpResponse<ArrayList<CityResp>>> getCityList();

    Observable<HttpResponse<ArrayList<FeedBackTypeResp>>> getFeedBackType();

    Observable<HttpResponse<MerchantResp>> getMerchant();

    Observable<HttpResponse<UserAuthResp>> getUserAuth();

}
