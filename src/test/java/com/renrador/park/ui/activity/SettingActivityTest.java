/*
 * Drives the settings screen against the test server, one scenario per test: toggling switches,
 * clearing the cache, opening help, about and the update download, and logging out. Some tests
 * reset the shared PersonBean singleton first, because its values carry into what the screen shows
 * and sends. Clicks that start requests are followed by idle() before any assertion. The logout
 * test subscribes this instance to the default EventBus for a while, so onEvent can record the tag
 * of the LocationEvent the screen posts.
 */
package com.renrador.park.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.bean.PersonBean;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.services.DownApkService;
import com.renrador.park.util.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ServerTest {

    /**
     * Phone number of the account the logged-in tests use. The switch test calls logIn with it
     * twice: once to start a session and once to read back what the server stored.
     */
    private static final String PHONE = "13800000001";

    /**
     * Tag of the last LocationEvent delivered to onEvent. It stays null unless this instance is
     * registered on the EventBus.
     */
    private String posted;

    @Subscribe
    public void onEvent(LocationEvent event) {
        posted = event.getTag();
    }

    @Test
    public void aSwitchChangesOnTheServer() {
        logIn(PHONE);
        PersonBean.resetToDefaults();
        // The bean is reset before the screen opens, so the click starts from a known switch
        // state.
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.setting_message_push_layout).performClick();
        idle();

        // One click sets message push to 1, and the test expects 1 to go with the off drawable.
        // The second logIn fetches the user again, so the last assert checks the server's copy
        // rather than the local bean.
        assertEquals(1, PersonBean.getInstance().getMsgPush());
        assertEquals(R.drawable.switch_off, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.setting_message_push_img)).getDrawable()).getCreatedFromResId());
        assertEquals(1, logIn(PHONE).getMessage_push());
    }

    @Test
    public void aRefusedSwitchRevertsWithAToast() {
        // No logIn runs here, so the screen has no session and refuses the auto-pay change. It
        // shows the log-in prompt toast and leaves the local value at 0.
        PersonBean.resetToDefaults();
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.setting_auto_pay_layout).performClick();
        idle();

        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PersonBean.getInstance().getAutoPay());
    }

    @Test
    public void clearingTheCacheEmptiesItAfterTheDialogsOk() throws Exception {
        // Only create() runs on this first instance, just to reach the cache directory. The file
        // is written before a second, fully set-up instance opens, so that instance computes its
        // size label with the file present: 2048 bytes / 1024 gives "2.00KB".
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).create().get();
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "page.tmp"))) {
            out.write(new byte[2048]);
        }
        activity = Robolectric.setupActivity(SettingActivity.class);
        TextView size = (TextView) activity.findViewById(R.id.account_parking_ticket_available_txt);
        assertEquals("2.00KB", size.getText().toString());

        activity.findViewById(R.id.ll_clear).performClick();
        // The cache is cleared only through the dialog's OK button. After it the label reads "0B"
        // and the directory holds no files.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.appeal_ok).performClick();
        assertEquals("0B", size.getText().toString());
        assertEquals(0, activity.getCacheDir().listFiles().length);
    }

    @Test
    public void helpAndAboutOpenTheirScreens() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.ll_help).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("使用帮助", help.getStringExtra("webTitle"));
        // fetch reads the passed URL from the server, so the test checks that the URL really
        // serves the help page.
        assertTrue(fetch(help.getStringExtra("url")).contains("<h1>使用帮助</h1>"));

        activity.findViewById(R.id.ll_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOffersTheDownload() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // The reply to the version click must arrive during idle() before there is a dialog to
        // inspect.
        activity.findViewById(R.id.ll_version).performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.version_update), ((TextView) dialog.findViewById(R.id.appeal_content)).getText().toString());
        dialog.findViewById(R.id.appeal_ok).performClick();
        // OK starts DownApkService, not an activity, and passes the APK's address in the "path"
        // extra.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownApkService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/files/park-2.apk", download.getStringExtra("path"));
    }

    @Test
    public void logoutForgetsTheUser() {
        logIn(PHONE);
        PersonBean.getInstance().setName("张三");
        // Registration must come before the logout click, because the event is posted during that
        // click.
        EventBus.getDefault().register(this);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.setting_logout_btn).performClick();

        // Logout empties both the token and the user id in UserSession, clears the bean's name,
        // posts "logout" and finishes the screen.
        assertTrue(UserSession.getInstance(activity).getToken().isEmpty());
        assertTrue(UserSession.getInstance(activity).getUserId().isEmpty());
        assertEquals(null, PersonBean.getInstance().getName());
        assertEquals("logout", posted);
        assertTrue(activity.isFinishing());
        EventBus.getDefault().unregister(this);
    }
}
