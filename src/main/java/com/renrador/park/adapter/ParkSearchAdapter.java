/*
 * Shows each search result's name and area. A park icon shows only for results with is_park 1; for
 * other results the icon is INVISIBLE rather than GONE, so its space stays and every row keeps the
 * same layout.
 */
package com.renrador.park.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.SearchParkBean;

import java.util.ArrayList;

/**
 * The parks and places that a search found, each with its area.
 */
public class ParkSearchAdapter extends ItemsAdapter<SearchParkBean> {

    public ParkSearchAdapter(Context context, ArrayList<SearchParkBean> results) {
        super(context, results);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(R.layout.item_park_search, convertView, parent);
        SearchParkBean result = items.get(position);
        ((TextView) convertView.findViewById(R.id.txt_result_name)).setText(result.getPark_name());
        ((TextView) convertView.findViewById(R.id.txt_result_area)).setText(result.getArea_id_name());
        // Visibility is set on both branches, because a reused row may carry the state of another
        // result.
        convertView.findViewById(R.id.img_result_park).setVisibility(result.getIs_park() == 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
