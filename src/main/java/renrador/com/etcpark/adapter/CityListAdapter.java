/*
 * Turns a list of City objects into item_city rows, reusing recycled views. A row's letter header
 * shows only when its first letter differs from the previous city's. The list must therefore be
 * sorted by first letter for each letter to get a single header.
 */
package renrador.com.etcpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import renrador.com.etcpark.R;
import renrador.com.etcpark.model.City;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the city list: each city's name, under its first letter where a letter's group
 * starts.
 */
public class CityListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference and never copied. It must not be null, since getCount calls size.
     */
    private List<City> list;

    public CityListAdapter(Context context, ArrayList<City> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows these cities in place of the ones shown. */
    public void updateListView(List<City> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public City getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        }
        City city = getItem(position);
        TextView letter = (TextView) convertView.findViewById(R.id.txt_city_letter);
        // Set on every call because a recycled row may still show another city's letter.
        letter.setText(city.getFirstLetter());
        // Example: for Beijing, Baoding, Changsha the header shows at 0, hides at 1 where B equals
        // B, and shows at 2 for C.
        boolean first = position == 0 || !city.getFirstLetter().equals(getItem(position - 1).getFirstLetter());
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.txt_city_name)).setText(city.getCityName());
        return convertView;
    }
}
