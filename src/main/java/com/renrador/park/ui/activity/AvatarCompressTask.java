package com.renrador.park.ui.activity;

import android.graphics.Bitmap;

import com.renrador.park.R;
import com.renrador.park.util.BitmapUtil;

import java.io.File;

/**
 * Writes the picked avatar into the pictures folder, where the upload on save reads it, then lets
 * PersonInfoActivity save again.
 */
class AvatarCompressTask implements Runnable {

    private final PersonInfoActivity activity;
    private final Bitmap bitmap;
    private final File destFile;

    AvatarCompressTask(PersonInfoActivity activity, Bitmap bitmap, File destFile) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.destFile = destFile;
    }

    @Override
    public void run() {
        BitmapUtil.compressToFile(bitmap, destFile, BitmapUtil.BitmapSize.ORIGINAL);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.rightText.setEnabled(true);
                activity.rightText.setTextColor(activity.getResources().getColor(R.color.white));
            }
        });
    }
}
