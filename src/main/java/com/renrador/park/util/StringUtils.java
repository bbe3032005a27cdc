package com.renrador.park.util;

/**
 * String checks.
 */
public class StringUtils {

    /**
     * True for null, "" and blank text.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
