package renrador.com.etcpark.mylibrary.app.base;

import android.app.Activity;

/**
 * Base of the etcpark screens.
 */
public class AbBaseActivity extends Activity {
}
