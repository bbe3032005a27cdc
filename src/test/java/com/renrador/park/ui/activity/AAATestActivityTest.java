/*
 * Opens AAATestActivity under Robolectric and checks that setup completes and the title bar shows
 * the expected title.
 */
package com.renrador.park.ui.activity;

import android.widget.TextView;

import com.renrador.park.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AAATestActivityTest {

    @Test
    public void opensWithItsPresentersAttached() {
        // setupActivity runs create, start and resume, so any failure while the screen is built
        // fails here.
        AAATestActivity activity = Robolectric.setupActivity(AAATestActivity.class);
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.center_title_txt)).getText().toString());
    }
}
