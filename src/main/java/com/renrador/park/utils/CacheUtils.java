/*
 * Measures and empties the internal and external cache folders: sizes are summed recursively and
 * formatted by DeviceUtils.formatFileSize, and clearing deletes each folder's contents depth first
 * but keeps the folders.
 */
package com.renrador.park.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folders: their size, and emptying them.
 */
public class CacheUtils {

    public static String getCacheSize(Context context) {
        return DeviceUtils.formatFileSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        // A missing folder counts as 0 bytes, such as a null external cache directory when no
        // external storage is available.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += size(child);
        }
        return size;
    }

    /** Deletes what the folder holds, and keeps the folder. */
    private static void delete(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // Each child is emptied before its own delete because File.delete fails on a non-empty
            // folder.
            delete(child);
            child.delete();
        }
    }
}
