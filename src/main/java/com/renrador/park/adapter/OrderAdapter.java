package com.renrador.park.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.ParkOrderResp;
import com.renrador.park.ui.activity.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's current parking records; a row's pay text opens the order to pay it.
 */
public class OrderAdapter extends BaseAdapter {

    final Activity activity;
    private List<ParkOrderResp.ListBean> orders;

    public OrderAdapter(Activity activity, ArrayList<ParkOrderResp.ListBean> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    /** The rows to show; null shows none. */
    public void setData(List<ParkOrderResp.ListBean> orders) {
        this.orders = orders == null ? new ArrayList<ParkOrderResp.ListBean>() : orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order, parent, false);
        }
        final ParkOrderResp.ListBean order = orders.get(position);
        ((TextView) convertView.findViewById(R.id.tv_order_parkname)).setText(order.getPark_name());
        ((TextView) convertView.findViewById(R.id.tv_order_carno)).setText(order.getRecord_carnumber());
        ((TextView) convertView.findViewById(R.id.tv_order_time)).setText(order.getBtime_stamp());
        ((TextView) convertView.findViewById(R.id.tv_order_duration)).setText(order.getDuration());
        ((TextView) convertView.findViewById(R.id.tv_order_fees)).setText(activity.getString(R.string.yuan, order.getRecord_fees()));
        TextView action = (TextView) convertView.findViewById(R.id.tv_order_action);
        showAction(action, order);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, OrderDetailActivity.class).putExtra("orderNo", order.getRecord_id()));
            }
        });
        return convertView;
    }

    /** The current records offer to pay. */
    void showAction(TextView action, ParkOrderResp.ListBean order) {
        action.setText(R.string.go_pay);
    }
}
