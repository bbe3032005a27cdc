/*
 * Decodes image files into bitmaps through BitmapFactory and writes bitmaps to files as JPEG at
 * quality 80; decodeFile, getBitmap and loadBitmap all decode the same way.
 */
package com.renrador.park.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads photos into bitmaps and writes them out as JPEG.
 */
public class BitmapUtil {

    /**
     * The size a written photo keeps.
     */
    public enum BitmapSize {
        ORIGINAL
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap getBitmap(String path) {
        return decodeFile(path);
    }

    public static Bitmap loadBitmap(String path) {
        return decodeFile(path);
    }

    public static boolean compressToFile(Bitmap bitmap, File file, BitmapSize size) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // A write failure returns false instead of throwing, and try-with-resources closes the
            // stream in either case.
            return false;
        }
    }
}
