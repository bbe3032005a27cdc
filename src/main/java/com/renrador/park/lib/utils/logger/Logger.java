/*
 * Writes messages to logcat under the tag ETCPark: log at info level, debug at debug level.
 */
package com.renrador.park.lib.utils.logger;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class Logger {

    private static final String TAG = "ETCPark";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
