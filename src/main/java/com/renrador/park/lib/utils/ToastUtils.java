/*
 * Every name ends in show(Context, String, int), which builds the toast with Toast.makeText and
 * shows it at once; the other names only forward, turning a string resource into text or fixing
 * the duration.
 */
package com.renrador.park.lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the app. The callers name the same toast several ways; each name shows it.
 */
public class ToastUtils {

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        // getString resolves the id here, so an unknown id throws Resources.NotFoundException
        // before any toast is made.
        show(context, context.getString(resId), duration);
    }

    public static void showToast(Context context, String text, int duration) {
        show(context, text, duration);
    }

    public static void showText(Context context, String text, int duration) {
        show(context, text, duration);
    }

    public static void showResText(Context context, int resId, int duration) {
        show(context, resId, duration);
    }

    public static void showMessage(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }
}
