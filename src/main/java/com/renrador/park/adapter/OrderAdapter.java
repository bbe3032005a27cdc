/*
 * Binds each order to a row with its park, plate, begin time, duration and fee, then lets
 * showAction fill the action text. That is the one step subclasses such as HistoryOrderAdapter
 * change. A click on the action text opens OrderDetailActivity with the order's record id as
 * "orderNo".
 */
package com.renrador.park.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.ParkOrderResp;
import com.renrador.park.ui.activity.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's current parking records; a row's pay text opens the order to pay it.
 */
public class OrderAdapter extends ItemsAdapter<ParkOrderResp.ListBean> {

    public OrderAdapter(Activity activity, ArrayList<ParkOrderResp.ListBean> orders) {
        super(activity, orders);
    }

    /** The rows to show; null shows none. */
    public void setData(List<ParkOrderResp.ListBean> orders) {
        // Null becomes an empty list. This method does not refresh the rows, so the caller must
        // call notifyDataSetChanged itself.
        items = orders == null ? new ArrayList<ParkOrderResp.ListBean>() : orders;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(R.layout.item_order, convertView, parent);
        final ParkOrderResp.ListBean order = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_order_parkname)).setText(order.getPark_name());
        ((TextView) convertView.findViewById(R.id.tv_order_carno)).setText(order.getRecord_carnumber());
        ((TextView) convertView.findViewById(R.id.tv_order_time)).setText(order.getBtime_stamp());
        ((TextView) convertView.findViewById(R.id.tv_order_duration)).setText(order.getDuration());
        ((TextView) convertView.findViewById(R.id.tv_order_fees)).setText(context.getString(R.string.yuan, order.getRecord_fees()));
        TextView action = (TextView) convertView.findViewById(R.id.tv_order_action);
        // Called on every bind, so a reused row gets the text for its current order.
        showAction(action, order);
        // The listener is set after showAction. setOnClickListener makes the view clickable again,
        // so in every subclass the text opens the order.
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderNo", order.getRecord_id()));
            }
        });
        return convertView;
    }

    /** The current records offer to pay. */
    void showAction(TextView action, ParkOrderResp.ListBean order) {
        action.setText(R.string.go_pay);
    }
}
