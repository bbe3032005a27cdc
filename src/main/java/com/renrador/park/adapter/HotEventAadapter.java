/*
 * Lists events through the shared three-text row, with the title first and the start and end times
 * joined by " ~ " second; the third text is not set here. A tap opens WebViewActivity with the
 * event's url and title as the "url" and "webTitle" extras, started from the adapter's context.
 */
package com.renrador.park.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.HotActiveResp;
import com.renrador.park.ui.activity.WebViewActivity;

import java.util.ArrayList;

/**
 * A city's hot events with their dates; a row opens the event's page.
 */
public class HotEventAadapter extends ItemsAdapter<HotActiveResp.ListBean> {

    public HotEventAadapter(Context context, ArrayList<HotActiveResp.ListBean> events) {
        super(context, events);
    }

    /** The rows to show; null shows none. */
    public void setList(ArrayList<HotActiveResp.ListBean> events) {
        // Null is swapped for an empty list, so getCount and getView never meet null.
        items = events == null ? new ArrayList<HotActiveResp.ListBean>() : events;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(R.layout.item_three_texts, convertView, parent);
        final HotActiveResp.ListBean event = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_first)).setText(event.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_item_second)).setText(event.getStart_time() + " ~ " + event.getEnd_time());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // event is final and captured per bind, so after a view is reused its new listener
                // opens the event of the row it now shows.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", event.getUrl()).putExtra("webTitle", event.getTitle()));
            }
        });
        return convertView;
    }
}
