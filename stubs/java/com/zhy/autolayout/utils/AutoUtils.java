package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Stand-in for zhy's AutoLayout (no registry here serves it). AutoLayout rescales sizes written in
 * px for a design's screen width to the device's width; this app's layouts are written in dp,
 * which Android already scales to the screen, and name no design width, so there is nothing to
 * rescale.
 */
public class AutoUtils {

    public static void auto(View view) {
    }
}
