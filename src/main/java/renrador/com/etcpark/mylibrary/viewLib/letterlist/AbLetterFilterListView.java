package renrador.com.etcpark.mylibrary.viewLib.letterlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The letter strip beside a letter-sorted list. The city list only places it.
 */
public class AbLetterFilterListView extends View {

    public AbLetterFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
