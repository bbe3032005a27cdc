package com.renrador.park.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renrador.park.lib.utils.ToastUtils;

/**
 * CurrentCarFragment's message 0, a pull-up on the last page: the list stops refreshing and says it is at the end.
 */
class OrdersHandler extends Handler {

    private final CurrentCarFragment fragment;

    OrdersHandler(CurrentCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            fragment.lv_fresh.onRefreshComplete();
            ToastUtils.show(fragment.getActivity(), "已经到底了", Toast.LENGTH_SHORT);
        }
    }
}
