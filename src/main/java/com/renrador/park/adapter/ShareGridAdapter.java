/*
 * Each item is a platform index into NAMES and ICONS, which share positions. The row is a single
 * TextView, with the platform's icon as its top drawable.
 */
package com.renrador.park.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.R;

import java.util.ArrayList;

/**
 * The share sheet's platforms: 0 WeChat, 1 WeChat moments.
 */
public class ShareGridAdapter extends ItemsAdapter<Integer> {

    /**
     * Indexed by item value, so a value other than 0 or 1 throws when its row is bound. The two
     * arrays must keep the same order.
     */
    private static final int[] NAMES = {R.string.share_wechat, R.string.share_moments};
    private static final int[] ICONS = {R.drawable.icon_share_wechat, R.drawable.icon_share_moments};

    public ShareGridAdapter(Activity activity, ArrayList<Integer> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView item = (TextView) row(R.layout.item_share, convertView, parent);
        item.setText(NAMES[items.get(position)]);
        item.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[items.get(position)], 0, 0);
        return item;
    }
}
