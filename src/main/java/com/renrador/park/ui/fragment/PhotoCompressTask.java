/*
 * Writes the bitmap to the given file as JPEG, then, on the UI thread, uploads it under the
 * fragment's imageName when the user is logged in, or shows a log-in prompt.
 */
package com.renrador.park.ui.fragment;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.util.BitmapUtil;

import java.io.File;

/**
 * Writes the home tab's new car-position photo into the pictures folder, then uploads it.
 */
class PhotoCompressTask implements Runnable {

    private final HomeFragment fragment;
    private final Bitmap bitmap;
    private final File file;

    PhotoCompressTask(HomeFragment fragment, Bitmap bitmap, File file) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.file = file;
    }

    @Override
    public void run() {
        BitmapUtil.compressToFile(bitmap, file, BitmapUtil.BitmapSize.ORIGINAL);
        // The second step is posted to the UI thread because it uses the fragment's presenter and
        // shows toasts, while run itself may execute on a worker thread.
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.isLoggedIn()) {
                    fragment.homeDataPresenter.uploadCarImage(fragment.token, fragment.imageName);
                } else {
                    ToastUtils.show(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
