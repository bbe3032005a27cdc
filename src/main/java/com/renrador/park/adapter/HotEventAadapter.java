package com.renrador.park.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.HotActiveResp;
import com.renrador.park.ui.activity.WebViewActivity;

import java.util.ArrayList;

/**
 * A city's hot events with their dates; a row opens the event's page.
 */
public class HotEventAadapter extends BaseAdapter {

    private final Context context;
    private ArrayList<HotActiveResp.ListBean> events;

    public HotEventAadapter(Context context, ArrayList<HotActiveResp.ListBean> events) {
        this.context = context;
        this.events = events;
    }

    /** The rows to show; null shows none. */
    public void setList(ArrayList<HotActiveResp.ListBean> events) {
        this.events = events == null ? new ArrayList<HotActiveResp.ListBean>() : events;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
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
        final HotActiveResp.ListBean event = events.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_first)).setText(event.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_item_second)).setText(event.getStart_time() + " ~ " + event.getEnd_time());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", event.getUrl()).putExtra("webTitle", event.getTitle()));
            }
        });
        return convertView;
    }
}
