package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for Getui's push SDK (a push service that can't be had here): starting it, binding and
 * unbinding an alias are accepted and do nothing, and no message is ever pushed.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public boolean bindAlias(Context context, String alias) {
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return true;
    }
}
