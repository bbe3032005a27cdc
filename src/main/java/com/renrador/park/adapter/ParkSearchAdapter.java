package com.renrador.park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.SearchParkBean;

import java.util.ArrayList;

/**
 * The parks and places that a search found, each with its area.
 */
public class ParkSearchAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<SearchParkBean> results;

    public ParkSearchAdapter(Context context, ArrayList<SearchParkBean> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_park_search, parent, false);
        }
        SearchParkBean result = results.get(position);
        ((TextView) convertView.findViewById(R.id.txt_result_name)).setText(result.getPark_name());
        ((TextView) convertView.findViewById(R.id.txt_result_area)).setText(result.getArea_id_name());
        convertView.findViewById(R.id.img_result_park).setVisibility(result.getIs_park() == 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
