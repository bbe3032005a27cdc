/*
 * Shows each ticket's amount, name, and end date with days left, formatted through the activity's
 * string resources. A tap does nothing unless ParkingTicketActivity.isTicketUse, a static flag
 * shared with that screen, is set. When it is set, the tap puts the ticket's id, amount, utype and
 * type into a Bundle, and the hosting activity finishes with RESULT_OK. Whoever reads the result
 * uses these four key names, so they must stay in step with it.
 */
package com.renrador.park.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.TicketResp;
import com.renrador.park.ui.activity.ParkingTicketActivity;

import java.util.ArrayList;

/**
 * The user's tickets or coupons. When ParkingTicketActivity picks one for an order, a tap returns
 * the ticket in the "ticket_bundle" extra.
 */
public class CouponAdapter extends ItemsAdapter<TicketResp.DataBean> {

    /**
     * Needed as an activity so that a row can set its result and finish it.
     */
    private final FragmentActivity activity;

    public CouponAdapter(FragmentActivity activity, ArrayList<TicketResp.DataBean> tickets) {
        super(activity, tickets);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(R.layout.item_coupon, convertView, parent);
        final TicketResp.DataBean ticket = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_coupon_money)).setText(activity.getString(R.string.yuan, ticket.getTicket_money()));
        ((TextView) convertView.findViewById(R.id.tv_coupon_name)).setText(ticket.getTicket());
        ((TextView) convertView.findViewById(R.id.tv_coupon_endtime)).setText(
                activity.getString(R.string.coupon_end, ticket.getEndtime(), ticket.getDifference_days()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, so one list can serve both browsing and picking a
                // ticket.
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
