/*
 * A Retrofit interface that ApiClient turns into live calls; each method returns an Observable of
 * the HttpResponse envelope and sends nothing until subscribed. Most methods are form-encoded
 * POSTs whose fields are named by their annotations, not by the Java parameters, so payParkOrder's
 * token goes out as user_token. Who is asking travels in each call's own fields, as userId, token
 * or user_token. Two multipart uploads and four parameterless GETs close the list.
 */
package com.renrador.park.lib.api;

import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.CarNewInfoResp;
import com.renrador.park.lib.bean.resp.CarnameAndIdResponse;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.bean.resp.FeedBackResp;
import com.renrador.park.lib.bean.resp.FeedBackTypeResp;
import com.renrador.park.lib.bean.resp.HomeDataResp;
import com.renrador.park.lib.bean.resp.HotActiveResp;
import com.renrador.park.lib.bean.resp.MerchantResp;
import com.renrador.park.lib.bean.resp.MoneyPayItemResponse;
import com.renrador.park.lib.bean.resp.MoneyPayResponse;
import com.renrador.park.lib.bean.resp.ParkOrderDetailResp;
import com.renrador.park.lib.bean.resp.ParkOrderResp;
import com.renrador.park.lib.bean.resp.ParkPicResp;
import com.renrador.park.lib.bean.resp.PubFileuploadResp;
import com.renrador.park.lib.bean.resp.TicketResp;
import com.renrador.park.lib.bean.resp.UpdateVersionResp;
import com.renrador.park.lib.bean.resp.UserAuthResp;
import com.renrador.park.lib.bean.resp.UserLoginResponse;
import com.renrador.park.lib.bean.resp.WxInfoResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The server's user, car, order and pay requests, as the model layer calls them.
 */
public interface UserApi {

    /**
     * Sends only user_token and expects a list of car records.
     */
    @FormUrlEncoded
    @POST("car/info")
    Observable<HttpResponse<ArrayList<CarNewInfoResp>>> getCarNewInfo(@Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("car/name_and_id")
    Observable<HttpResponse<CarnameAndIdResponse>> getCarNameAndId(@Field("userId") String userId, @Field("token") String token);

    /**
     * Car fields go as strings, untouched, and the answer's data is a plain string.
     */
    @FormUrlEncoded
    @POST("car/submit")
    Observable<HttpResponse<String>> submitCarInfo(@Field("userId") String userId, @Field("carNo") String carNo, @Field("carTypeId") String carTypeId);

    @FormUrlEncoded
    @POST("car/update")
    Observable<HttpResponse<String>> updateCarInfo(@Field("userId") String userId, @Field("carTypeId") String carTypeId, @Field("carId") String carId, @Field("carNo") String carNo);

    @FormUrlEncoded
    @POST("car/delete")
    Observable<HttpResponse<String>> deleteCar(@Field("userId") String userId, @Field("carId") String carId, @Field("carNo") String carNo);

    /**
     * Its four keys mix styles (userId, sec_token, car_no, car_id), and each must match what the
     * server reads.
     */
    @FormUrlEncoded
    @POST("car/check")
    Observable<HttpResponse<String>> checkCar(@Field("userId") String userId, @Field("sec_token") String sec_token, @Field("car_no") String car_no, @Field("car_id") String car_id);

    @FormUrlEncoded
    @POST("order/park_order_detail")
    Observable<HttpResponse<ParkOrderDetailResp>> getParkOrderDetail(@Field("orderId") String orderId, @Field("userId") String userId);

    /**
     * pathString picks the endpoint, so "list" posts to order/list. Retrofit encodes the value, so
     * a slash in it becomes %2F instead of a deeper path, and a null throws.
     */
    @FormUrlEncoded
    @POST("order/{pathString}")
    Observable<HttpResponse<ParkOrderResp>> getParkOrders(@Path("pathString") String pathString, @Field("userId") String userId, @Field("token") String token, @Field("page") String page, @Field("pageSize") String pageSize, @Field("secToken") String secToken);

    /**
     * The amount goes as the float's text, so 10f is sent as "10.0" and 10.5f as "10.5".
     */
    @FormUrlEncoded
    @POST("pay/money_pay")
    Observable<HttpResponse<MoneyPayResponse>> getMoneyPay(@Field("notifyMoney") float notifyMoney, @Field("token") String token);

    /**
     * Page and size are ints here, sent as their decimal text, while getParkOrders takes them as
     * strings.
     */
    @FormUrlEncoded
    @POST("active/hot")
    Observable<HttpResponse<HotActiveResp>> getHotActive(@Field("p") int page, @Field("s") int pageSize, @Field("city") String city);

    @FormUrlEncoded
    @POST("user/check_code")
    Observable<HttpResponse<String>> getCheckCode(@Field("mobile") String mobile);

    /**
     * status picks which tickets are listed; its values are not fixed by this interface.
     */
    @FormUrlEncoded
    @POST("user/ticket")
    Observable<HttpResponse<TicketResp>> getTicket(@Field("userId") String userId, @Field("status") int status, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * sectoken is an int here, unlike the string tokens of the other calls.
     */
    @FormUrlEncoded
    @POST("user/verify")
    Observable<HttpResponse<String>> verifyUser(@Field("userId") String userId, @Field("sectoken") int sectoken, @Field("realname") String realname);

    /**
     * card_type goes as an int, and the other four fields are strings passed through untouched.
     */
    @FormUrlEncoded
    @POST("user/submit_info")
    Observable<HttpResponse<String>> submitUserInfo(@Field("userId") String userId, @Field("card_type") int card_type, @Field("card_id") String card_id, @Field("card_pic") String card_pic, @Field("authInfo") String authInfo);

    @FormUrlEncoded
    @POST("user/park_pic")
    Observable<HttpResponse<ParkPicResp>> getParkPic(@Field("userId") String userId, @Field("token") String token);

    /**
     * The token rides in the query string because the body carries only the file part, whose form
     * name and content type the caller sets when building it.
     */
    @Multipart
    @POST("user/upload_park_pic")
    Observable<HttpResponse<ParkPicResp>> uploadParkPic(@Query("user_token") String user_token, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("user/clear_park_pic")
    Observable<HttpResponse<String>> clearParkPic(@Field("user_token") String user_token);

    /**
     * Nine string fields; money values go as the caller formats them, and any null argument is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<HttpResponse<WxInfoResponse>> payParkOrder(@Field("user_token") String token, @Field("orderNo") String orderNo,
            @Field("ticketId") String ticketId, @Field("ticketMoney") String ticketMoney, @Field("payType") String payType,
            @Field("payMethod") String payMethod, @Field("recordFees") String recordFees, @Field("payAmount") String payAmount,
            @Field("payOrder") String payOrder);

    /**
     * Sends user_token, and the answer is a list of balance records.
     */
    @FormUrlEncoded
    @POST("pay/balance_details")
    Observable<HttpResponse<ArrayList<MoneyPayItemResponse>>> getBalanceDetails(@Field("user_token") String user_token);

    /**
     * Only userId is sent, and the user comes back in the login response shape.
     */
    @FormUrlEncoded
    @POST("user/info")
    Observable<HttpResponse<UserLoginResponse>> getUserInfo(@Field("userId") String userId);

    /**
     * Sends phone and code, while getUserLogin and getWxInfo send only a code.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResponse<UserLoginResponse>> loginWithPhone(@Field("phone") String phone, @Field("code") String code, @Field("source") String source);

    @FormUrlEncoded
    @POST("user/home")
    Observable<HttpResponse<HomeDataResp>> getHomeData(@Field("userId") String userId, @Field("token") String token, @Field("city") String city, @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * Nine fields, location included, go in one form, and nulls are omitted rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("user/wx_login")
    Observable<HttpResponse<WxInfoResponse>> wxLogin(@Field("source") String source, @Field("openid") String openid, @Field("mobile") String mobile, @Field("nickname") String nickname, @Field("headimgurl") String headimgurl, @Field("device_uuid") String device_uuid, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("city") String city);

    @FormUrlEncoded
    @POST("user/user_login")
    Observable<HttpResponse<UserLoginResponse>> getUserLogin(@Field("code") String code);

    /**
     * version is sent as an int's decimal text, alongside the OS type and channel strings.
     */
    @FormUrlEncoded
    @POST("common/update_version")
    Observable<HttpResponse<UpdateVersionResp>> getUpdateVersion(@Field("ostype") String ostype, @Field("version") int version, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("user/bind_account")
    Observable<HttpResponse<String>> bindUserAccount(@Field("userId") String userId, @Field("token") String token);

    /**
     * Posts usercontent with both userId and user_token, and parses the answer as a feedback page,
     * as getFeedBackList does.
     */
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<HttpResponse<FeedBackResp>> getFeedBack(@Field("usercontent") String usercontent, @Field("userId") String userId, @Field("user_token") String user_token);

    /**
     * The Java parameter typeId is sent under type_id.
     */
    @FormUrlEncoded
    @POST("user/feedback_submit")
    Observable<HttpResponse<String>> submitFeedBack(@Field("type_id") String typeId, @Field("content") String content, @Field("user_token") String user_token);

    /**
     * Page and page size go as strings, and the answer is one feedback page.
     */
    @FormUrlEncoded
    @POST("user/feedback_list")
    Observable<HttpResponse<FeedBackResp>> getFeedBackList(@Field("user_token") String user_token, @Field("page") String page, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("user/state")
    Observable<HttpResponse<String>> getUserState(@Field("user_token") String user_token);

    /**
     * data is one string field; any structure inside it is the caller's to build.
     */
    @FormUrlEncoded
    @POST("user/update_info")
    Observable<HttpResponse<String>> updateUserInfo(@Field("user_token") String user_token, @Field("data") String data, @Field("userId") String userId);

    /**
     * fileType rides in the query string, and the answer describes the stored file.
     */
    @Multipart
    @POST("common/upload_file")
    Observable<HttpResponse<PubFileuploadResp>> uploadFile(@Query("fileType") String fileType, @Part MultipartBody.Part file);

    /**
     * Sends pwd and reset_pwd as given; nothing here compares them.
     */
    @FormUrlEncoded
    @POST("user/set_password")
    Observable<HttpResponse<String>> setUserPassword(@Field("pwd") String pwd, @Field("reset_pwd") String reset_pwd, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("pay/money_pay_items")
    Observable<HttpResponse<ArrayList<MoneyPayItemResponse>>> getMoneyPayItems(@Field("money") String money);

    @FormUrlEncoded
    @POST("user/wx_info")
    Observable<HttpResponse<WxInfoResponse>> getWxInfo(@Field("code") String code);

    /**
     * These GETs carry no parameters and no user identity of their own.
     */
    @GET("common/city_list")
    Observable<HttpResponse<ArrayList<CityResp>>> getCityList();

    @GET("user/feedback_type")
    Observable<HttpResponse<ArrayList<FeedBackTypeResp>>> getFeedBackType();

    @GET("user/merchant")
    Observable<HttpResponse<MerchantResp>> getMerchant();

    @GET("user/auth")
    Observable<HttpResponse<UserAuthResp>> getUserAuth();
}
