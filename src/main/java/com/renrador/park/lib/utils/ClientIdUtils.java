package com.renrador.park.lib.utils;

import android.content.Context;

/**
 * The push client id, as the push receiver stores it, and a dp to pixel helper.
 */
public class ClientIdUtils {

    public static String getClientId(Context context) {
        return context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("clientid", "");
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
