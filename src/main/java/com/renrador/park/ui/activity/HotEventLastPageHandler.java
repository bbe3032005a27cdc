package com.renrador.park.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renrador.park.lib.utils.ToastUtils;

/**
 * HotEventActivity's message 0, a pull-up on the last page: the list stops refreshing and says it
 * is at the end.
 */
class HotEventLastPageHandler extends Handler {

    private final HotEventActivity activity;

    HotEventLastPageHandler(HotEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.lv_fresh.onRefreshComplete();
            ToastUtils.show(activity, "已经到底了", Toast.LENGTH_SHORT);
        }
    }
}
