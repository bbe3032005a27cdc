package com.renrador.park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.MoneyPayItemResponse;

import java.util.ArrayList;

/**
 * The movements of the user's balance.
 */
public class BalanceAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<MoneyPayItemResponse> items;

    public BalanceAdapter(Context context, ArrayList<MoneyPayItemResponse> items) {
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
        MoneyPayItemResponse item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_first)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_item_second)).setText(item.getAdd_time());
        ((TextView) convertView.findViewById(R.id.tv_item_third)).setText(item.getMoney());
        return convertView;
    }
}
