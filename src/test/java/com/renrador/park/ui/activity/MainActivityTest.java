/*
 * Drives the main tab screen: every tab title has a spec, back presses return home before exiting,
 * and a newer app version is offered at startup. After idle, the update dialog is read with
 * ShadowDialog, and confirming it starts the download service with the APK URL.
 */
package com.renrador.park.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TabHost;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.services.DownApkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    @Test
    public void theTabsGoBackHomeAndTwoBacksExit() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
        // Each title resource in tabTitles must be registered as a tab spec whose tag is that
        // resolved string.
        for (int title : MainActivity.tabTitles) {
            assertTrue(shadowOf(tabs).getSpecByTag(activity.getString(title)) != null);
        }
        tabs.setCurrentTabByTag(activity.getString(R.string.bottom_bar_personal));
        // currentTab holds the selected tab's tag string.
        assertEquals(activity.getString(R.string.bottom_bar_personal), activity.currentTab);

        // From a non-home tab, the first back returns to home. On home, the next back only shows
        // the press-again toast, and a further back finishes.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.bottom_bar_home), tabs.getCurrentTabTag());
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewerAppIsOfferedAndItsDownloadStarted() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        // The update dialog reuses the layout with appeal_content and appeal_ok; its text is the
        // version_update string.
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.version_update),
                ((android.widget.TextView) update.findViewById(R.id.appeal_content)).getText().toString());
        update.findViewById(R.id.appeal_ok).performClick();

        // Confirming starts DownApkService with the APK URL as its path extra.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownApkService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/files/park-2.apk", download.getStringExtra("path"));
    }
}
