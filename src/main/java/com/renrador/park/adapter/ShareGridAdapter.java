package com.renrador.park.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrador.park.R;

import java.util.ArrayList;

/**
 * The share sheet's platforms: 0 WeChat, 1 WeChat moments.
 */
public class ShareGridAdapter extends BaseAdapter {

    private static final int[] NAMES = {R.string.share_wechat, R.string.share_moments};
    private static final int[] ICONS = {R.drawable.icon_share_wechat, R.drawable.icon_share_moments};

    private final Activity activity;
    private final ArrayList<Integer> items;

    public ShareGridAdapter(Activity activity, ArrayList<Integer> items) {
        this.activity = activity;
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
        TextView item = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_share, parent, false));
        item.setText(NAMES[items.get(position)]);
        item.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[items.get(position)], 0, 0);
        return item;
    }
}
