/*
 * Declares one success and one failure answer per request the test screen makes, each taking the
 * raw response object or the ETCException. None has a default body, so an implementer must write
 * every method, unlike the callbacks whose methods default to doing nothing.
 */
package com.renrador.park.presenter.callback;

import com.renrador.park.lib.core.ETCException;

/**
 * The other answers that AAATestActivity, the presenters' test screen, logs.
 */
public interface ApiCallback2 {

    void onUserInfoSuccess(Object object);

    void onUserInfoFailed(ETCException exception);

    void onMessageListSuccess(Object object);

    void onMessageListFailed(ETCException exception);

    void onFeedbackListSuccess(Object object);

    void onFeedbackListFailed(ETCException exception);

    void onParkListSuccess(Object object);

    void onParkListFailed(ETCException exception);

    void onVerifyCodeSuccess(Object object);

    void onVerifyCodeFailed(ETCException exception);

    void onFindCarSuccess(Object object);

    void onFindCarFailed(ETCException exception);

    void onPushSettingSuccess(Object object);

    void onPushSettingFailed(ETCException exception);

    void onSmsSettingSuccess(Object object);

    void onSmsSettingFailed(ETCException exception);

    void onAutoPaySettingSuccess(Object object);

    void onAutoPaySettingFailed(ETCException exception);

    void onParkingCouponSuccess(Object object);

    void onParkingCouponFailed(ETCException exception);

    void onMallCouponSuccess(Object object);

    void onMallCouponFailed(ETCException exception);

    void onParkPicSuccess(Object object);

    void onParkPicFailed(ETCException exception);

    /**
     * From here on only success answers are declared: a failed park-record, phone-binding or
     * logout request has no method here.
     */
    void onParkRecordSuccess(Object object);

    void onBindPhoneSuccess(Object object);

    void onLogoutSuccess(Object object);
}
