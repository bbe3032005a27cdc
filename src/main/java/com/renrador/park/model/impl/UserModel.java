/*
 * Gathers the user-facing account, login, feedback, balance, ticket, picture and upload requests
 * behind one stateless singleton. Every method calls ApiClient.getInstance().getUserApi() at call
 * time, forwards its arguments in the same order, and hands back the resulting Observable without
 * subscribing or transforming it, so error handling, threading and unwrapping HttpResponse are
 * left to the caller. Only the last four methods belong to IUserModel; the rest are reachable only
 * through the concrete class.
 */
package com.renrador.park.model.impl;

import com.renrador.park.lib.api.ApiClient;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.bean.resp.FeedBackResp;
import com.renrador.park.lib.bean.resp.FeedBackTypeResp;
import com.renrador.park.lib.bean.resp.HomeDataResp;
import com.renrador.park.lib.bean.resp.HotActiveResp;
import com.renrador.park.lib.bean.resp.MerchantResp;
import com.renrador.park.lib.bean.resp.MoneyPayItemResponse;
import com.renrador.park.lib.bean.resp.MoneyPayResponse;
import com.renrador.park.lib.bean.resp.ParkPicResp;
import com.renrador.park.lib.bean.resp.PubFileuploadResp;
import com.renrador.park.lib.bean.resp.TicketResp;
import com.renrador.park.lib.bean.resp.UpdateVersionResp;
import com.renrador.park.lib.bean.resp.UserAuthResp;
import com.renrador.park.lib.bean.resp.UserLoginResponse;
import com.renrador.park.lib.bean.resp.WxInfoResponse;
import com.renrador.park.model.IUserModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import rx.Observable;

public class UserModel implements IUserModel {
    /**
     * Eager single instance built at class initialization; the private constructor prevents any
     * other.
     */
    public static final UserModel INSTANCE = new UserModel();

    private UserModel() {
    }

    public static UserModel getInstance() {
        return INSTANCE;
    }

    /**
     * notifyMoney is a float, so amounts like 0.1 are not held exactly; the value is forwarded as
     * is, with no rounding or range check.
     */
    public Observable<HttpResponse<MoneyPayResponse>> getMoneyPay(float notifyMoney, String token) {
        return ApiClient.getInstance().getUserApi().getMoneyPay(notifyMoney, token);
    }

    /**
     * page and pageSize are forwarded as raw ints; nothing here rejects zero or negative values.
     */
    public Observable<HttpResponse<HotActiveResp>> getHotActive(int page, int pageSize, String city) {
        return ApiClient.getInstance().getUserApi().getHotActive(page, pageSize, city);
    }

    public Observable<HttpResponse<String>> getCheckCode(String mobile) {
        return ApiClient.getInstance().getUserApi().getCheckCode(mobile);
    }

    /**
     * status, page and pageSize are ints passed unchanged; nothing here validates them or maps
     * status to any meaning.
     */
    public Observable<HttpResponse<TicketResp>> getTicket(String userId, int status, int page, int pageSize) {
        return ApiClient.getInstance().getUserApi().getTicket(userId, status, page, pageSize);
    }

    /**
     * sectoken is typed int here, unlike the String tokens elsewhere in this class, so callers
     * must convert before calling.
     */
    public Observable<HttpResponse<String>> verifyUser(String userId, int sectoken, String realname) {
        return ApiClient.getInstance().getUserApi().verifyUser(userId, sectoken, realname);
    }

    /**
     * card_type is an int while card_id, card_pic and authInfo are Strings; all five are forwarded
     * in this order.
     */
    public Observable<HttpResponse<String>> submitUserInfo(String userId, int card_type, String card_id, String card_pic, String authInfo) {
        return ApiClient.getInstance().getUserApi().submitUserInfo(userId, card_type, card_id, card_pic, authInfo);
    }

    /**
     * The caller builds the MultipartBody.Part; this method only pairs it with user_token and
     * forwards both.
     */
    public Observable<HttpResponse<ParkPicResp>> uploadParkPic(String user_token, MultipartBody.Part file) {
        return ApiClient.getInstance().getUserApi().uploadParkPic(user_token, file);
    }

    public Observable<HttpResponse<String>> clearParkPic(String user_token) {
        return ApiClient.getInstance().getUserApi().clearParkPic(user_token);
    }

    public Observable<HttpResponse<ParkPicResp>> getParkPic(String userId, String token) {
        return ApiClient.getInstance().getUserApi().getParkPic(userId, token);
    }

    /**
     * phone and code go through verbatim, so any trimming or format check must happen before this
     * call.
     */
    public Observable<HttpResponse<UserLoginResponse>> loginWithPhone(String phone, String code, String source) {
        return ApiClient.getInstance().getUserApi().loginWithPhone(phone, code, source);
    }

    /**
     * Order is city, longitude, latitude, the reverse of ParkModel.getNearbyParkList's
     * latitude-first order; swapping the two still compiles.
     */
    public Observable<HttpResponse<HomeDataResp>> getHomeData(String userId, String token, String city, String longitude, String latitude) {
        return ApiClient.getInstance().getUserApi().getHomeData(userId, token, city, longitude, latitude);
    }

    /**
     * Nine Strings forwarded positionally; since they share one type, a misplaced argument
     * compiles without complaint, so keep call sites aligned with this order.
     */
    public Observable<HttpResponse<WxInfoResponse>> wxLogin(String source, String openid, String mobile, String nickname, String headimgurl, String device_uuid, String longitude, String latitude, String city) {
        return ApiClient.getInstance().getUserApi().wxLogin(source, openid, mobile, nickname, headimgurl, device_uuid, longitude, latitude, city);
    }

    public Observable<HttpResponse<UserLoginResponse>> getUserInfo(String userId) {
        return ApiClient.getInstance().getUserApi().getUserInfo(userId);
    }

    public Observable<HttpResponse<UserLoginResponse>> getUserLogin(String code) {
        return ApiClient.getInstance().getUserApi().getUserLogin(code);
    }

    /**
     * Only an integer version can be passed; ostype and channel remain Strings.
     */
    public Observable<HttpResponse<UpdateVersionResp>> getUpdateVersion(String ostype, int version, String channel) {
        return ApiClient.getInstance().getUserApi().getUpdateVersion(ostype, version, channel);
    }

    public Observable<HttpResponse<String>> bindUserAccount(String userId, String token) {
        return ApiClient.getInstance().getUserApi().bindUserAccount(userId, token);
    }

    public Observable<HttpResponse<FeedBackResp>> getFeedBack(String usercontent, String userId, String user_token) {
        return ApiClient.getInstance().getUserApi().getFeedBack(usercontent, userId, user_token);
    }

    public Observable<HttpResponse<String>> submitFeedBack(String typeId, String content, String user_token) {
        return ApiClient.getInstance().getUserApi().submitFeedBack(typeId, content, user_token);
    }

    /**
     * page and pageSize are Strings here, whereas getHotActive and getTicket take ints, so callers
     * format them differently per method.
     */
    public Observable<HttpResponse<FeedBackResp>> getFeedBackList(String user_token, String page, String pageSize) {
        return ApiClient.getInstance().getUserApi().getFeedBackList(user_token, page, pageSize);
    }

    public Observable<HttpResponse<String>> getUserState(String user_token) {
        return ApiClient.getInstance().getUserApi().getUserState(user_token);
    }

    /**
     * data is passed through as one String; no encoding or structure is imposed here.
     */
    public Observable<HttpResponse<String>> updateUserInfo(String user_token, String data, String userId) {
        return ApiClient.getInstance().getUserApi().updateUserInfo(user_token, data, userId);
    }

    /**
     * Unlike uploadParkPic, this takes a fileType rather than a user token, and yields a
     * PubFileuploadResp.
     */
    public Observable<HttpResponse<PubFileuploadResp>> uploadFile(String fileType, MultipartBody.Part file) {
        return ApiClient.getInstance().getUserApi().uploadFile(fileType, file);
    }

    /**
     * Both password strings are forwarded as given; no comparison between pwd and reset_pwd
     * happens in this method.
     */
    public Observable<HttpResponse<String>> setUserPassword(String pwd, String reset_pwd, String userId) {
        return ApiClient.getInstance().getUserApi().setUserPassword(pwd, reset_pwd, userId);
    }

    public Observable<HttpResponse<ArrayList<MoneyPayItemResponse>>> getMoneyPayItems(String money) {
        return ApiClient.getInstance().getUserApi().getMoneyPayItems(money);
    }

    public Observable<HttpResponse<ArrayList<MoneyPayItemResponse>>> getBalanceDetails(String user_token) {
        return ApiClient.getInstance().getUserApi().getBalanceDetails(user_token);
    }

    public Observable<HttpResponse<WxInfoResponse>> getWxInfo(String code) {
        return ApiClient.getInstance().getUserApi().getWxInfo(code);
    }

    /**
     * This and the three methods below implement IUserModel and, like it, take no arguments.
     */
    @Override
    public Observable<HttpResponse<ArrayList<CityResp>>> getCityList() {
        return ApiClient.getInstance().getUserApi().getCityList();
    }

    @Override
    public Observable<HttpResponse<ArrayList<FeedBackTypeResp>>> getFeedBackType() {
        return ApiClient.getInstance().getUserApi().getFeedBackType();
    }

    @Override
    public Observable<HttpResponse<MerchantResp>> getMerchant() {
        return ApiClient.getInstance().getUserApi().getMerchant();
    }

    @Override
    public Observable<HttpResponse<UserAuthResp>> getUserAuth() {
        return ApiClient.getInstance().getUserApi().getUserAuth();
    }
}
