package com.renrador.park.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.TicketResp;
import com.renrador.park.ui.activity.ParkingTicketActivity;

import java.util.ArrayList;

/**
 * The user's tickets or coupons. When ParkingTicketActivity picks one for an order, a tap returns
 * the ticket in the "ticket_bundle" extra.
 */
public class CouponAdapter extends BaseAdapter {

    private final FragmentActivity activity;
    private final ArrayList<TicketResp.DataBean> tickets;

    public CouponAdapter(FragmentActivity activity, ArrayList<TicketResp.DataBean> tickets) {
        this.activity = activity;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_coupon, parent, false);
        }
        final TicketResp.DataBean ticket = tickets.get(position);
        ((TextView) convertView.findViewById(R.id.tv_coupon_money)).setText(activity.getString(R.string.yuan, ticket.getTicket_money()));
        ((TextView) convertView.findViewById(R.id.tv_coupon_name)).setText(ticket.getTicket());
        ((TextView) convertView.findViewById(R.id.tv_coupon_endtime)).setText(
                activity.getString(R.string.coupon_end, ticket.getEndtime(), ticket.getDifference_days()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ParkingTicketActivity.isTicketUse) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ticket_id", ticket.getTid());
                    bundle.putString("ticket_money", ticket.getTicket_money());
                    bundle.putString("ticket_utype", ticket.getUtype());
                    bundle.putString("ticket_type", ticket.getType());
                    activity.setResult(FragmentActivity.RESULT_OK, new Intent().putExtra("ticket_bundle", bundle));
                    activity.finish();
                }
            }
        });
        return convertView;
    }
}
