/*
 * Pages the home tab's park cards straight from HomeFragment's listItems, inflating one TextView
 * per card and removing it when the pager lets it go.
 */
package com.renrador.park.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.HomeDataResp;

/**
 * The home tab's cards of the nearby parks, at least three (empty ones fill up).
 */
class ParkCardPagerAdapter extends PagerAdapter {

    private final HomeFragment fragment;

    ParkCardPagerAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count reads listItems on every call, so the fragment has to call
        // notifyDataSetChanged after changing the list, as PagerAdapter requires.
        return fragment.listItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HomeDataResp.ListEntity item = fragment.listItems.get(position);
        TextView card = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_park, container, false);
        // An entry without a park name, such as a filler card, shows the no_nearby_park text
        // instead.
        card.setText(item.getPark_name() == null ? container.getContext().getString(R.string.no_nearby_park) : item.getPark_name());
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page's object is its own view, which is why isViewFromObject compares the two
        // directly.
        container.removeView((View) object);
    }
}
