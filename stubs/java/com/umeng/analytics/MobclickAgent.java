package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics SDK (an outside service that can't be had here), so
 * that analytics calls can be made; it records and sends nothing.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
