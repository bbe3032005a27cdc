package com.renrador.park.lib.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renrador.park.R;

/**
 * Tints the system bars, which BaseActivity makes transparent, with the title bar's colour: a
 * view of each bar's height is laid over the window's edge.
 */
public class SystemBarTint {

    private final Activity activity;
    private View statusBarView;
    private View navigationBarView;

    public SystemBarTint(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarView = tint(statusBarView, enabled, "status_bar_height", Gravity.TOP);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarView = tint(navigationBarView, enabled, "navigation_bar_height", Gravity.BOTTOM);
    }

    private View tint(View view, boolean enabled, String heightName, int gravity) {
        if (view == null) {
            int id = activity.getResources().getIdentifier(heightName, "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            view = new View(activity);
            view.setBackgroundColor(activity.getResources().getColor(R.color.title_bg));
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
        }
        view.setVisibility(enabled ? View.VISIBLE : View.GONE);
        return view;
    }
}
