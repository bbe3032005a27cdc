/*
 * Calls GTuiBroadcastReceiver directly with the intents it handles and checks what follows.
 * pushed() delivers a JSON payload under action 10001 and returns the intent behind the latest
 * notification. The first test expects that intent to open an order or a web page according to the
 * payload's type. The second test delivers a client id under action 10002 and reads it back
 * through ClientIdUtils.
 */
package com.renrador.park.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renrador.park.lib.utils.ClientIdUtils;
import com.renrador.park.ui.activity.OrderDetailActivity;
import com.renrador.park.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GTuiBroadcastReceiverTest {

    private static Intent pushed(String json) {
        // The receiver is called directly, with no broadcast sent, so it runs at once on this
        // thread.
        new GTuiBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra("action", 10001).putExtra("payload", json.getBytes()));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // size() - 1 takes the last entry of the shadow's list of notifications.
        Notification last = shadowOf(manager).getAllNotifications().get(shadowOf(manager).size() - 1);
        return shadowOf(last.contentIntent).getSavedIntent();
    }

    @Test
    public void aPushedOrderOrEventOpensItsScreenFromTheNotification() {
        // Type 1 carries recordId, which must reach OrderDetailActivity as the orderNo extra.
        Intent order = pushed("{\"title\":\"停车缴费\",\"type\":\"1\",\"recordId\":\"R1003\"}");
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("R1003", order.getStringExtra("orderNo"));

        // Type 3 carries a url and an activityTitle; the title must reach WebViewActivity as
        // webTitle.
        Intent event = pushed("{\"title\":\"活动\",\"type\":\"3\",\"url\":\"http://127.0.0.1:8090/protocol.html\",\"activityTitle\":\"新活动\"}");
        assertEquals(WebViewActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("新活动", event.getStringExtra("webTitle"));
    }

    @Test
    public void theClientIdIsKept() {
        // The client id arrives as a plain string extra, not inside a payload.
        new GTuiBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra("action", 10002).putExtra("clientid", "cid-42"));
        assertEquals("cid-42", ClientIdUtils.getClientId(RuntimeEnvironment.getApplication()));
    }
}
