/*
 * Keeps two lists. all is the full city list given by setData; items is what the rows show, which
 * starts as the same list and is replaced by each filter result. A row shows its letter head only
 * when its letter differs from the row before, so the list must come sorted by letter for each
 * letter to head one group. getPositionForLetter searches the rows currently shown, so that a
 * letter bar can jump to that letter.
 */
package com.renrador.park.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.CityResp;

import java.util.ArrayList;

/**
 * The cities under their letter heads. Its filter keeps the cities whose name holds the text or
 * whose pinyin starts with it.
 */
public class CityListAdapter extends ItemsAdapter<CityResp> implements Filterable {

    /**
     * The source of every filter run. setData replaces it and publishResults never does, so each
     * new filter starts again from the full list.
     */
    private ArrayList<CityResp> all = new ArrayList<>();

    public CityListAdapter(Context context, ArrayList<CityResp> cities) {
        // The base starts on an empty list, so getCount works when cities is null.
        super(context, new ArrayList<CityResp>());
        if (cities != null) {
            setData(cities);
        }
    }

    public void setData(ArrayList<CityResp> cities) {
        all = cities;
        // items and all are the same list object here, until a filter publishes a new one.
        items = cities;
        notifyDataSetChanged();
    }

    /** The position of the first city under the letter, or -1. */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < items.size(); i++) {
            if (letter.equals(items.get(i).getCityLetter())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(R.layout.item_city, convertView, parent);
        CityResp city = items.get(position);
        TextView letter = (TextView) convertView.findViewById(R.id.txt_city_letter);
        // String.valueOf turns a null letter into "null", which avoids calling equals on null. The
        // next line then hides the head of a row that has no letter.
        boolean head = position == 0 || !String.valueOf(city.getCityLetter()).equals(items.get(position - 1).getCityLetter());
        letter.setVisibility(head && city.getCityLetter() != null ? View.VISIBLE : View.GONE);
        letter.setText(city.getCityLetter());
        ((TextView) convertView.findViewById(R.id.txt_city_name)).setText(city.getArea_name());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                ArrayList<CityResp> kept = new ArrayList<>();
                // The key is lower-cased, and pinyin must start with it while the name may hold it
                // anywhere. For example, "bei" keeps a city whose pinyin is "beijing". A city with
                // null pinyin can match only by its name.
                String key = text.toString().toLowerCase();
                for (CityResp city : all) {
                    if (city.getArea_name().contains(key) || (city.getCityPinyin() != null && city.getCityPinyin().startsWith(key))) {
                        kept.add(city);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Only the rows shown change; all keeps the full list.
                items = (ArrayList<CityResp>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
