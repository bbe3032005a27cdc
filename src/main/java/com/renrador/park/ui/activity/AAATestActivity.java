/*
 * An activity that reuses the about-us layout and title, and serves as a receiver for many
 * presenter and API callbacks. initData creates seven presenters and attaches this activity to
 * each of them; no method here starts a request. Success handlers cast their Object argument to
 * HttpResponse and log its message. Failure handlers log the ETCException message, and for some
 * the error code too. Several handlers have empty bodies, so those results are dropped.
 */
package com.renrador.park.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.ParkPicResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.logger.Logger;
import com.renrador.park.api.CarApi;
import com.renrador.park.presenter.CityPresenter;
import com.renrador.park.presenter.CouponRequest;
import com.renrador.park.presenter.FeedBackPresenter;
import com.renrador.park.presenter.FileUploader;
import com.renrador.park.presenter.LoginPresenter;
import com.renrador.park.presenter.SettingPresenter;
import com.renrador.park.presenter.callback.ApiCallback2;
import com.renrador.park.api.callback.CarApiCallback;
import com.renrador.park.presenter.callback.CouponCallback;
import com.renrador.park.presenter.callback.ErrorAwareCallback;
import com.renrador.park.presenter.view.FeedBackView;
import com.renrador.park.presenter.callback.LocationCallback;
import com.renrador.park.presenter.view.LoginView;
import com.renrador.park.presenter.view.SettingView;

/**
 * A single class implements every callback interface, so one instance can be attached to all the
 * presenters below.
 */
public class AAATestActivity extends BaseActivity implements View.OnClickListener, ApiCallback2 ,
        LocationCallback, CarApiCallback ,
        LoginView ,
        FeedBackView ,
        SettingView ,
        CouponCallback ,
        ErrorAwareCallback

{

    private RelativeLayout leftLayout;
    private TextView titleView;
    /**
     * Each presenter field is created and attached in initData and is not read again in this
     * class.
     */
    private FileUploader fileUploader;
    private CouponRequest couponRequest;
    private CarApi carPresenter;
    private LoginPresenter loginPresenter;
    private CityPresenter cityPresenter;
    private SettingPresenter settingPresenter;
    private FeedBackPresenter feedbackPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        titleView = (TextView) findViewById(R.id.center_title_txt);
        // Layout and title are the same ones AboutActivity uses.
        titleView.setText("关于我们");
        leftLayout.setOnClickListener(this);
        fileUploader = new FileUploader();
        // Every attachView call receives this same activity, so any callback from any of the
        // presenters lands in the methods below.
        fileUploader.attachView(this);
        couponRequest = new CouponRequest();
        couponRequest.attachView(this);
        carPresenter = new CarApi();
        carPresenter.attachView(this);
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        cityPresenter = new CityPresenter();
        cityPresenter.attachView(this);
        settingPresenter = new SettingPresenter();
        settingPresenter.attachView(this);
        feedbackPresenter = new FeedBackPresenter();
        feedbackPresenter.attachView(this);

    }

    @Override
    protected void initWidget() {

    }

    @Override
    public void onClick(View view) {
        // The switch has no cases, so a click, including one on the registered left layout, has no
        // effect.
        switch (view.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAddCarFailed(ETCException exception) {
        // The exception must be non-null; both its message and its code are read.
        Logger.log("车辆添加失败信息" + exception.getErrorMessage());
        Logger.log("车辆添加失败code" + exception.getErrorCode());
    }

    @Override
    public void onAddCarSuccess(Object object) {
        // An argument that is not an HttpResponse makes the cast throw ClassCastException; a null
        // argument passes the cast and is skipped by the check.
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("车辆添加成功" + httpResponse.getMsg());
        }
    }

    @Override
    public void onDeleteCarFailed(ETCException exception) {
        Logger.log("车辆删除失败信息" + exception.getErrorMessage());
        Logger.log("车辆删除失败code" + exception.getErrorCode());
    }

    @Override
    public void onDeleteCarSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("车辆删除成功" + httpResponse.getMsg());
        }
    }

    /**
     * Empty handler: a car list failure is neither logged nor shown.
     */
    @Override
    public void onCarListFailed(ETCException exception) {

    }

    @Override
    public void onCarListSuccess(Object object) {

    }

    @Override
    public void onModifyCarFailed(ETCException exception) {
        Logger.log("车辆修改失败信息" + exception.getErrorMessage());
        Logger.log("车辆修改失败code" + exception.getErrorCode());
    }

    @Override
    public void onModifyCarSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("车辆修改成功" + httpResponse.getMsg());
        }
    }

    @Override
    public void onUserInfoFailed(ETCException exception) {

    }

    @Override
    public void onUserInfoSuccess(Object object) {

    }

    @Override
    public void onMessageListFailed(ETCException exception) {

    }

    @Override
    public void onMessageListSuccess(Object object) {

    }

    @Override
    public void onCityListFailed(ETCException exception) {

    }

    @Override
    public void onCityListSuccess(Object object) {
        // Follows the same cast-then-null-check pattern as the car handlers, logging only the
        // response message.
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("城市列表成功" + httpResponse.getMsg());
        }
    }

    @Override
    public void onFeedbackListFailed(ETCException exception) {

    }

    @Override
    public void onFeedbackListSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("意见反馈列表成功" + httpResponse.getMsg());
        }
    }

    @Override
    public void onParkListFailed(ETCException exception) {

    }

    @Override
    public void onParkListSuccess(Object object) {

    }

    @Override
    public void onVerifyCodeFailed(ETCException exception) {

    }

    @Override
    public void onVerifyCodeSuccess(Object object) {

    }

    @Override
    public void onFindCarFailed(ETCException exception) {
        // Only the error message is logged here, not the error code.
        Logger.log("车已找到错误" + exception.getErrorMessage());
    }

    /**
     * Empty handler: park record results are dropped.
     */
    @Override
    public void onParkRecordSuccess(Object object) {

    }

    @Override
    public void onPushSettingFailed(ETCException exception) {
        Logger.log("推送设置失败信息" + exception.getErrorMessage());
    }

    @Override
    public void onBindPhoneSuccess(Object object) {

    }

    @Override
    public void onSmsSettingFailed(ETCException exception) {
        Logger.log("短信设置失败信息" + exception.getErrorMessage());
    }

    @Override
    public void onLoginSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("登录成功" + httpResponse.getMsg());
        }
    }

    @Override
    public void onAutoPaySettingFailed(ETCException exception) {
        Logger.log("自动扣费设置失败信息" + exception.getErrorMessage());
    }

    @Override
    public void onLogoutSuccess(Object object) {

    }

    @Override
    public void onParkingCouponFailed(ETCException exception) {
        Logger.log("返回停车场优惠券错误" + exception.getErrorMessage());
    }

    @Override
    public void onFindCarSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("车已找到" + httpResponse.getMsg());
        }
    }

    @Override
    public void onMallCouponFailed(ETCException exception) {
        Logger.log("返回商场优惠券错误" + exception.getErrorMessage());
    }

    @Override
    public void onPushSettingSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("推送设置成功" + httpResponse.getMsg());
        }
    }

    @Override
    public void onParkPicFailed(ETCException exception) {
        Logger.log("返回字段" + exception.getErrorMessage());
        Logger.log("错误返回code" + exception.getErrorCode());
    }

    @Override
    public void onSmsSettingSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("短信设置成功" + httpResponse.getMsg());
        }
    }

    @Override
    public void onAutoPaySettingSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("自动扣费开关设置成功" + httpResponse.getMsg());
        }
    }

    @Override
    public void onParkingCouponSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("返回停车场优惠券成功" + httpResponse.getMsg());
        }
    }

    @Override
    public void onMallCouponSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            Logger.log("返回商场优惠券成功" + httpResponse.getMsg());
        }
    }

    @Override
    public void onParkPicSuccess(Object object) {
        HttpResponse httpResponse = (HttpResponse) object;
        if (httpResponse != null) {
            // getInfo() must hold a ParkPicResp or the second cast throws; only its image path is
            // logged.
            Logger.log("返回字段" + ((ParkPicResp) httpResponse.getInfo()).getImg_path());
        }
    }
}
