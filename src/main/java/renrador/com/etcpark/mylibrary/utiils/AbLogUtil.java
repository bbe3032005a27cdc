package renrador.com.etcpark.mylibrary.utiils;

import android.util.Log;

/**
 * Writes to the log.
 */
public class AbLogUtil {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
