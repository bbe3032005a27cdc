/*
 * Makes and shows a new short toast on each call, from a thread with a Looper.
 */
package renrador.com.etcpark.mylibrary.utiils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages.
 */
public class AbToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
