/*
 * Checks PayCreditActivity's title and that both its pay button and its back arrow close it.
 */
package renrador.com.etcpark.activity;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renrador.com.etcpark.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayCreditActivityTest {

    @Test
    public void showsTheFormAndPayOrBackCloses() {
        PayCreditActivity activity = Robolectric.setupActivity(PayCreditActivity.class);
        assertEquals("信用停车还款", ((TextView) activity.findViewById(R.id.nav_title)).getText().toString());
        activity.findViewById(R.id.payCreditBtn).performClick();
        assertTrue(activity.isFinishing());

        // A fresh instance is needed because the first one is already finishing, so the back arrow
        // is tested on its own.
        PayCreditActivity again = Robolectric.setupActivity(PayCreditActivity.class);
        again.findViewById(R.id.ll_nav_back).performClick();
        assertTrue(again.isFinishing());
    }
}
