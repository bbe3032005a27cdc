/*
 * The spinner dialog is built in create and handed to createCustomDialog, so both kinds share the
 * untitled window and the gravity setting. Only the spinner dialog is made non-cancelable. The
 * remaining methods forward unchanged, and every caller must call show itself.
 */
package com.renrador.park.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the app's dialogs, unshown: a spinner with a message, or a given view placed by gravity.
 * The callers name each of the two several ways.
 */
public class LoadingDialog {

    public static Dialog create(Context context, String message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is in raw pixels, so the spacing changes with screen density.
        layout.setPadding(40, 30, 40, 30);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        Dialog dialog = createCustomDialog(context, layout, Gravity.CENTER);
        // Neither the back key nor an outside tap closes it, so whoever shows it must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog createLoadingDialog(Context context, String message) {
        return create(context, message);
    }

    public static Dialog createDialog(Context context, String message) {
        return create(context, message);
    }

    public static Dialog createCustomDialog(Context context, View view, int gravity) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, since requesting a window feature after the content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(gravity);
        return dialog;
    }

    public static Dialog createDialog(Context context, View view, int gravity) {
        return createCustomDialog(context, view, gravity);
    }
}
