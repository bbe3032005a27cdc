/*
 * Reads single values from the default SharedPreferences of the given context, returning the
 * supplied default when the key is absent.
 */
package renrador.com.etcpark.mylibrary.utiils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the values kept in the app's default preferences.
 */
public class AbSharedUtil {

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * Throws ClassCastException if the key holds a value of another type.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }
}
