/*
 * Plain holder for a custom share entry: its bitmap, text label and click handler.
 */
package renrador.com.etcpark.utils.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {

	public Bitmap logo;

	public String label;

	public View.OnClickListener listener;

}
