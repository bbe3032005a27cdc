package com.renrador.park.pay.wxpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renrador.park.lib.bean.resp.WxInfoResponse;
import com.renrador.park.ui.activity.PayResultFailActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Stand-in for the WeChat payment (a billing service that can't be had here), over the WeChat
 * API stand-in: WeChat counts as not installed, and a payment answers unpaid, the pay result page
 * showing why.
 */
public class WxPayHelper {

    private final Activity activity;
    private final IWXAPI api;

    public WxPayHelper(Activity activity, String payOrder) {
        this.activity = activity;
        this.api = WXAPIFactory.createWXAPI(activity, null);
    }

    public boolean isWxAppInstalled(Context context) {
        return api.isWXAppInstalled();
    }

    public void pay(WxInfoResponse params) {
        activity.startActivity(new Intent(activity, PayResultFailActivity.class).putExtra("err_message", "微信支付未完成"));
    }
}
