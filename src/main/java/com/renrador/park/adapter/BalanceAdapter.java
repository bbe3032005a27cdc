/*
 * Fills one three-text row per balance movement from the list given to the constructor, reusing
 * row views through the base class's row helper. The title goes to the first text, the time to the
 * second and the amount to the third. The amount is shown as the server sent it, with no
 * formatting.
 */
package com.renrador.park.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.MoneyPayItemResponse;

import java.util.ArrayList;

/**
 * The movements of the user's balance.
 */
public class BalanceAdapter extends ItemsAdapter<MoneyPayItemResponse> {

    public BalanceAdapter(Context context, ArrayList<MoneyPayItemResponse> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(R.layout.item_three_texts, convertView, parent);
        // The list is indexed by the position the list view asks for, so it must be the same list
        // that getCount counts.
        MoneyPayItemResponse item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_first)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_item_second)).setText(item.getAdd_time());
        ((TextView) convertView.findViewById(R.id.tv_item_third)).setText(item.getMoney());
        return convertView;
    }
}
