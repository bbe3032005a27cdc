/*
 * Feeds a list with message rows that show a fixed title, the message text, and its creation time
 * converted from UTC by AbDateUtil. The data is an untyped List whose elements getItem and getView
 * cast to Message, so callers must put only Message objects in it. Rows are recycled through a
 * ViewHolder kept as the row view's tag, and each bind rescales the row with AutoUtils.
 */
package renrador.com.etcpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.autolayout.utils.AutoUtils;

import renrador.com.etcpark.R;
import renrador.com.etcpark.model.Message;
import renrador.com.etcpark.mylibrary.utiils.AbDateUtil;

import java.util.List;

public class MessageAdapter extends BaseAdapter{

    private Context mContext;
    private List messageData;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public List getMessageData() {
        return messageData;
    }

    public void setMessageData(List messageData) {
        this.messageData = messageData;
    }

    public MessageAdapter(Context mContext, List messgeData) {
        this.mContext = mContext;
        this.messageData = messgeData;
    }

    /**
     * This constructor leaves messageData null, so setMessageData must be called before the list
     * asks for getCount, which dereferences it.
     */
    public MessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
       return messageData.size();
    }

    @Override
    public Message getItem(int position) {
        return (Message) messageData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        @InjectView(R.id.messagesSendTime)
        TextView messagesSendTime;
        @InjectView(R.id.messageLogo)
        ImageView messageLogo;
        @InjectView(R.id.messageTitle)
        TextView messageTitle;
        @InjectView(R.id.messageContent)
        TextView messageContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available. A row is inflated, its holder is
        // bound and stored as the tag, so later reuse of that row skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Message message = (Message) messageData.get(position);
        // The title is the same constant for every message. messageLogo is never set here, so it
        // keeps whatever the layout declares.
        viewHolder.messageTitle.setText("出场通知");
        viewHolder.messageContent.setText(message.getMessageContent());
        viewHolder.messagesSendTime.setText(AbDateUtil.getDateStringFromUTC(message.getCreatedOn()));

        // AutoUtils rescales the row's dimensions on every bind, recycled rows included.
        AutoUtils.auto(convertView);
        return convertView;
    }
}
