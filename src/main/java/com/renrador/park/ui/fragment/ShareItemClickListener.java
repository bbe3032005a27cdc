/*
 * Shares the app from BoxFragment's share sheet: the tapped row's code in shareItems picks WeChat
 * or WeChat moments, and the share text, the given image and the fragment's shareListener go to a
 * Umeng ShareAction.
 */
package com.renrador.park.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.renrador.park.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * BoxFragment's share sheet: the tapped platform (0 WeChat, 1 its moments) shares the app.
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {

    private final BoxFragment fragment;
    private final UMImage image;
    private final Dialog dialog;

    ShareItemClickListener(BoxFragment fragment, UMImage image, Dialog dialog) {
        this.fragment = fragment;
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // Code 0 selects WeChat and any other code falls to moments, so a new platform added to
        // shareItems needs its own branch here.
        new ShareAction(fragment.getActivity())
                .setPlatform(fragment.shareItems.get(position) == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(fragment.getString(R.string.share_text))
                .withMedia(image)
                .setCallback(fragment.shareListener)
                .share();
    }
}
