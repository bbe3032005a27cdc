package renrador.com.etcpark.mylibrary.utiils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows and removes a screen's progress dialog.
 */
public class AbDialogUtil {

    private static final Map<Context, Dialog> DIALOGS = new WeakHashMap<>();

    /** Shows a spinning progress dialog with the message; indeterminateDrawable 0 keeps the default spinner. */
    public static void showProgressDialog(Context context, int indeterminateDrawable, String message) {
        removeDialog(context);
        ProgressDialog dialog = new ProgressDialog(context);
        if (indeterminateDrawable != 0) {
            dialog.setIndeterminateDrawable(context.getResources().getDrawable(indeterminateDrawable));
        }
        dialog.setMessage(message);
        dialog.show();
        DIALOGS.put(context, dialog);
    }

    /** Removes the dialog shown for this context, if any. */
    public static void removeDialog(Context context) {
        Dialog dialog = DIALOGS.remove(context);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
