package com.renrador.park.pay.alipay;

import android.app.Activity;
import android.content.Intent;

import com.renrador.park.ui.activity.PayResultFailActivity;

/**
 * Stand-in for the Alipay payment (a billing service that can't be had here): a payment answers
 * unpaid, and the pay result page shows why.
 */
public class AliPayTask {

    private final Activity activity;

    /**
     * kind 1 pays a parking order, 2 a recharge.
     */
    public AliPayTask(Activity activity, String payOrder, String amount, int kind) {
        this.activity = activity;
    }

    public void pay() {
        activity.startActivity(new Intent(activity, PayResultFailActivity.class).putExtra("err_message", "支付宝支付未完成"));
    }
}
