package com.umeng.socialize;

import android.app.Dialog;

/**
 * Stand-in for Umeng's share SDK settings (a share service that can't be had here): the dialog
 * that the SDK would show while it shares.
 */
public class Config {

    public static Dialog dialog;
}
