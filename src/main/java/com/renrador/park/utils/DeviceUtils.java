/*
 * Device and app helpers: the installed version name, the ANDROID_ID setting, byte counts as
 * readable text, and an installer intent for a downloaded APK file.
 */
package com.renrador.park.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;

/**
 * Facts of the device and the installed app, and the installer hand-off.
 */
public class DeviceUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty version string.
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A size in bytes as B, KB or MB.
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Example: 1536 bytes gives 1.50KB and 1048576 bytes gives 1.00MB; String.format uses
            // the default locale, so the decimal mark may be a comma.
            return String.format("%.2fKB", size / 1024.0);
        }
        return String.format("%.2fMB", size / (1024.0 * 1024));
    }

    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
