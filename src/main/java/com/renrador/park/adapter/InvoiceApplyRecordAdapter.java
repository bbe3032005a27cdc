package com.renrador.park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.bean.InvoiceApplyRecordBean;

import java.util.ArrayList;

/**
 * The user's invoice applications.
 */
public class InvoiceApplyRecordAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<InvoiceApplyRecordBean> items;

    public InvoiceApplyRecordAdapter(Context context, ArrayList<InvoiceApplyRecordBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_three_texts, parent, false);
        }
        InvoiceApplyRecordBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_first)).setText(item.getStatus());
        ((TextView) convertView.findViewById(R.id.tv_item_second)).setText(item.getTime());
        ((TextView) convertView.findViewById(R.id.tv_item_third)).setText(item.getValue());
        return convertView;
    }
}
