/*
 * Handles push broadcasts by the integer stored under the extra "action". For a payload action it
 * parses the JSON into a message, builds an intent to an order-detail or web-view screen from the
 * message type, and posts a custom-layout notification that opens it. For a client-id action it
 * saves the id to private preferences, and for an online-state action it only logs.
 * showNotification is the single place notifications are posted and expects the target intent to
 * be built already.
 */
package com.renrador.park.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.renrador.park.R;
import com.renrador.park.bean.MessageGeTuiBean;
import com.renrador.park.ui.activity.OrderDetailActivity;
import com.renrador.park.ui.activity.WebViewActivity;
import com.google.gson.Gson;

import java.util.Random;

public class GTuiBroadcastReceiver extends BroadcastReceiver {
    public static StringBuilder buffer = new StringBuilder();

    /**
     * 显示通知栏消息
     */
    public void showNotification(Context context, MessageGeTuiBean message, Intent intent) {

        // Fields default to empty strings, so a missing title, content or date shows as a blank
        // text view rather than being passed as null.
        String title = "";
        String content = "";
        String date = "";
        if (!TextUtils.isEmpty(message.getTitle())) {
            title = message.getTitle();
        }
        if (!TextUtils.isEmpty(message.getContent())) {
            content = message.getContent();
        }

        if (!TextUtils.isEmpty(message.getDate())) {
            date = message.getDate();
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context);
        nb.setAutoCancel(true);

        // The notification is built first and then edited field by field, so the icon, sound,
        // custom view, flags and content intent set below replace whatever the builder produced.
        Notification notify = nb.build();
        notify.icon = R.mipmap.ic_launcher;
        notify.defaults = Notification.DEFAULT_SOUND;

        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.getui_notification);
        remoteView.setImageViewResource(R.id.getui_notification_icon, R.drawable.icon_app);
        remoteView.setTextViewText(R.id.getui_notification_date, date);
        remoteView.setTextViewText(R.id.getui_notification_style1_title, title);
        remoteView.setTextViewText(R.id.getui_notification_style1_content, content);
        notify.contentView = remoteView;

        // The request code is random from 0 to 999. A different request code keeps this pending
        // intent from matching an earlier one and reusing its extras, except when the draw
        // repeats.
        PendingIntent pi = PendingIntent.getActivity(context, new Random().nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE);
        notify.flags = Notification.FLAG_AUTO_CANCEL;
        notify.contentIntent = pi;

        // The id is the time in whole seconds, e.g. 5999 ms and 5001 ms both give 5, so two
        // notifications posted within the same second share an id and the later replaces the
        // earlier.
        notificationManager.notify((int) (System.currentTimeMillis() / 1000), notify);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // The bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    Log.d("GetuiSdkDemo", "receiver payload : " + data);
                    MessageGeTuiBean message = null;
                    try {
                        Gson gson = new Gson();
                        message = gson.fromJson(data, MessageGeTuiBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A JSON parse failure is caught and leaves message null, so a payload that
                    // fails to parse posts nothing.
                    if (message != null) {

                        Intent mIntent = new Intent();
                        // Types 1 and 2 both open the order detail screen with the record id as
                        // orderNo, and type 3 opens the web view with url and title. Any other
                        // type leaves the intent with no target but still posts a notification.
                        // FLAG_ACTIVITY_NEW_TASK is set because the activity is started from
                        // outside an activity context.
                        switch (message.getType()) {

                            case "1":
                                mIntent.putExtra("orderNo", message.getRecordId());
                                mIntent.setClass(context, OrderDetailActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                break;
                            case "2":
                                mIntent.putExtra("orderNo", message.getRecordId());
                                mIntent.setClass(context, OrderDetailActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                break;
                            case "3":
                                mIntent.putExtra("url", message.getUrl());
                                mIntent.putExtra("webTitle", message.getActivityTitle());
                                mIntent.setClass(context, WebViewActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                break;
                            default:
                                break;
                        }

                        showNotification(context, message, mIntent);
                    }
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString("clientid", bundle.getString("clientid")).apply();

                break;

            case 10007:
                boolean online = bundle.getBoolean("onlineState");

                Log.d("GetuiSdkDemo", "online = " + online);
                break;

            default:
                break;
        }

    }
}
