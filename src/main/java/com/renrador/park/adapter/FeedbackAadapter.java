/*
 * Rows come from item_feedback and are reused, so every field, including the reply's visibility,
 * is set on every call.
 */
package com.renrador.park.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.lib.bean.resp.FeedBackResp;

import java.util.ArrayList;

/**
 * Rows of the user's feedback: type, time, text, and the reply when there is one.
 */
public class FeedbackAadapter extends ItemsAdapter<FeedBackResp.ListBean> {

    public FeedbackAadapter(Context context, ArrayList<FeedBackResp.ListBean> feedBacks) {
        super(context, feedBacks);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(R.layout.item_feedback, convertView, parent);
        FeedBackResp.ListBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_feedback_item_type)).setText(item.getType_name());
        ((TextView) convertView.findViewById(R.id.tv_feedback_item_time)).setText(item.getAdd_time());
        ((TextView) convertView.findViewById(R.id.tv_feedback_item_content)).setText(item.getContent());
        TextView reply = (TextView) convertView.findViewById(R.id.tv_feedback_item_reply);
        // A null or empty reply hides the view. Visibility is set both ways, because a reused row
        // may come from an item that had a reply.
        reply.setVisibility(item.getReply() == null || item.getReply().isEmpty() ? View.GONE : View.VISIBLE);
        reply.setText(item.getReply());
        return convertView;
    }
}
