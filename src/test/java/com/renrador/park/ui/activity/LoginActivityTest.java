/*
 * Logs in through the phone and verification-code screen against the test server, which records
 * the code it sends to each phone so tests can read it back with codeSentTo. Tests assign the
 * activity field before using type, which fills an EditText by id. posted keeps the tag of a
 * LocationEvent when this object is registered on EventBus. The checks cover local validation, the
 * countdown, a right and a wrong code, and the protocol link.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.util.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    /**
     * The phone every code request uses; its sent code is read back from the server.
     */
    private static final String PHONE = "13900000002";

    private LoginActivity activity;
    private String posted;

    @Subscribe
    public void onEvent(LocationEvent event) {
        posted = event.getTag();
    }

    /**
     * Uses the activity field, so it must be called after setupActivity has assigned it.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aShortPhoneOrCodeShowsItsError() {
        activity = Robolectric.setupActivity(LoginActivity.class);
        // A seven-digit number fails the local phone check: the field gets the error, and the
        // server records no code for it.
        type(R.id.login_phone_edit, "1390000");
        activity.findViewById(R.id.login_verify_btn).performClick();
        assertEquals(activity.getString(R.string.error_phone_num), ((EditText) activity.findViewById(R.id.login_phone_edit)).getError().toString());
        assertNull(server.codeSentTo("1390000"));

        type(R.id.login_phone_edit, PHONE);
        // A three-digit code fails locally with the verify error; the activity stays open.
        type(R.id.login_verify_edit, "123");
        activity.findViewById(R.id.login_btn).performClick();
        idle();
        assertEquals(activity.getString(R.string.error_verify), ((EditText) activity.findViewById(R.id.login_verify_edit)).getError().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCodeIsSentAndTheButtonCountsDown() throws Exception {
        activity = Robolectric.setupActivity(LoginActivity.class);
        type(R.id.login_phone_edit, PHONE);
        Button verify = (Button) activity.findViewById(R.id.login_verify_btn);
        verify.performClick();

        assertNotNull(server.codeSentTo(PHONE));
        // Requesting a code disables the button at once; its text then becomes a countdown.
        assertFalse(verify.isEnabled());
        waitFor(() -> verify.getText().toString().endsWith("秒后重发"));
        // Either 60 or 59 is accepted, because a second may pass between the countdown starting
        // and the check.
        assertTrue(verify.getText().toString(), verify.getText().toString().matches("(60|59)秒后重发"));
    }

    @Test
    public void theRightCodeLogsInAndCloses() {
        EventBus.getDefault().register(this);
        activity = Robolectric.setupActivity(LoginActivity.class);
        type(R.id.login_phone_edit, PHONE);
        activity.findViewById(R.id.login_verify_btn).performClick();
        // Types exactly the code the server recorded for this phone.
        type(R.id.login_verify_edit, server.codeSentTo(PHONE));
        activity.findViewById(R.id.login_btn).performClick();
        idle();

        UserSession session = UserSession.getInstance(activity);
        assertFalse(session.getToken().isEmpty());
        assertFalse(session.getUserId().isEmpty());
        // A successful login stores a token and a user id, posts login_success and finishes the
        // activity.
        assertEquals("login_success", posted);
        assertTrue(activity.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        activity = Robolectric.setupActivity(LoginActivity.class);
        type(R.id.login_phone_edit, PHONE);
        activity.findViewById(R.id.login_verify_btn).performClick();
        // Picks a code guaranteed to differ from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(R.id.login_verify_edit, server.codeSentTo(PHONE).equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.login_btn).performClick();
        idle();

        // The server's error text is shown as a toast, and no token is saved.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.getInstance(activity).getToken().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theProtocolLinkOpensTheProtocolAndCancelCloses() {
        activity = Robolectric.setupActivity(LoginActivity.class);
        TextView protocol = (TextView) activity.findViewById(R.id.login_protocol_txt);
        Spanned text = (Spanned) protocol.getText();
        // The protocol text carries clickable spans; the first covers the bracketed title. Its
        // onClick is invoked directly with the TextView.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(protocol);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/protocol.html", page.getStringExtra("url"));

        // The cancel text finishes the activity.
        activity.findViewById(R.id.login_cancle_txt).performClick();
        assertTrue(activity.isFinishing());
    }
}
