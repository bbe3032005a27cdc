/*
 * Opens AboutActivity and checks three things: the version text, that the call row starts a dial
 * intent for the support number, and that the title bar's left item finishes the screen.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.renrador.park.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndDialsTheSupportNumber() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);

        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.center_title_txt)).getText().toString());
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        // Robolectric records the started intent instead of starting it, so the test can read the
        // dial intent back.
        activity.findViewById(R.id.ll_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // left_layout acts as the back button and must finish the activity.
        activity.findViewById(R.id.left_layout).performClick();
        assertTrue(activity.isFinishing());
    }
}
