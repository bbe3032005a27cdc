package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Umeng's share SDK: a picture to share.
 */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
