/*
 * Shows each application as one three-text row with its state, then its time, then its amount, all
 * strings from InvoiceApplyRecordBean. Row views are reused through the base helper.
 */
package com.renrador.park.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.bean.InvoiceApplyRecordBean;

import java.util.ArrayList;

/**
 * The user's invoice applications.
 */
public class InvoiceApplyRecordAdapter extends ItemsAdapter<InvoiceApplyRecordBean> {

    public InvoiceApplyRecordAdapter(Context context, ArrayList<InvoiceApplyRecordBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(R.layout.item_three_texts, convertView, parent);
        // The constructor's list is used as it is, with no copy, so the caller's later changes
        // show after notifyDataSetChanged.
        InvoiceApplyRecordBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_first)).setText(item.getStatus());
        ((TextView) convertView.findViewById(R.id.tv_item_second)).setText(item.getTime());
        ((TextView) convertView.findViewById(R.id.tv_item_third)).setText(item.getValue());
        return convertView;
    }
}
