/*
 * Reports how a Umeng share from BoxFragment ended, with a short toast on the fragment's context
 * for success, failure or cancel, whatever the platform.
 */
package com.renrador.park.ui.fragment;

import android.widget.Toast;

import com.renrador.park.lib.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * BoxFragment's share: how it ended.
 */
class ShareListener implements UMShareListener {

    private final BoxFragment fragment;

    ShareListener(BoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.show(fragment.context, "分享成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable error) {
        // The error itself is not shown; only the fixed failure text reaches the user.
        ToastUtils.show(fragment.context, "分享失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.show(fragment.context, "分享取消", Toast.LENGTH_SHORT);
    }
}
