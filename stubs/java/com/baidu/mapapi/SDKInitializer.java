/*
 * Stand-in for Baidu's map SDK: there is no map engine or key check to set up, so initializing
 * only accepts the call.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
