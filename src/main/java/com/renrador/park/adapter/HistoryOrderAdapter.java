package com.renrador.park.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.renrador.park.lib.bean.resp.ParkOrderResp;

import java.util.ArrayList;

/**
 * The user's past parking records, each with how it was paid; a row opens its order.
 */
public class HistoryOrderAdapter extends OrderAdapter {

    public HistoryOrderAdapter(Activity activity, ArrayList<ParkOrderResp.ListBean> orders) {
        super(activity, orders);
    }

    @Override
    void showAction(TextView action, ParkOrderResp.ListBean order) {
        action.setText(order.getPay_status());
        action.setClickable(false);
    }
}
