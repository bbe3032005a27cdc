/*
 * Opens OrderDetailActivity for a tapped history row, passing the row's record id as the "orderNo"
 * extra.
 */
package com.renrador.park.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrador.park.lib.bean.resp.ParkOrderResp;
import com.renrador.park.ui.activity.OrderDetailActivity;

/**
 * HistoryCarFragment's rows: the record's order.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    private final HistoryCarFragment fragment;

    HistoryItemClickListener(HistoryCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading the item through the AdapterView lets any header views the list holds be counted
        // in the position, and the cast expects each row to be a ParkOrderResp.ListBean.
        ParkOrderResp.ListBean order = (ParkOrderResp.ListBean) parent.getItemAtPosition(position);
        fragment.startActivity(new Intent(fragment.getActivity(), OrderDetailActivity.class).putExtra("orderNo", order.getRecord_id()));
    }
}
