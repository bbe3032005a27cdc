/*
 * Checks the ticket screen, whose pages are support fragments holding pull-to-refresh lists: the
 * first holds the user's parking tickets and the second holds merchant coupons. open() passes
 * ticket_use_or_show, with 0 to show only and 1 to pick a ticket for an order, as the order screen
 * does. list() picks a page by its position in the fragment manager and reaches the inner ListView
 * of its pull-to-refresh list.
 */
package com.renrador.park.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrador.park.R;
import com.renrador.park.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParkingTicketActivityTest extends ServerTest {

    private static ListView list(ParkingTicketActivity activity, int tab, int id) {
        Fragment page = activity.getSupportFragmentManager().getFragments().get(tab);
        // The pull-to-refresh view wraps the real ListView, so the adapter is read from
        // getRefreshableView().
        return ((PullToRefreshListView) page.getView().findViewById(id)).getRefreshableView();
    }

    private static ParkingTicketActivity open(int mode) {
        ParkingTicketActivity activity = Robolectric.buildActivity(ParkingTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParkingTicketActivity.class).putExtra("ticket_use_or_show", mode)).setup().get();
        idle();
        return activity;
    }

    @Test
    public void theTabsShowTheUsersTicketsAndCouponsAndTheRules() throws Exception {
        logIn("13800000001");
        ParkingTicketActivity activity = open(0);
        assertEquals(2 + 2, list(activity, 0, R.id.parking_ticket_pulllist).getAdapter().getCount());
        assertEquals(1 + 2, list(activity, 1, R.id.merchant_coupons_pullist).getAdapter().getCount());

        // The top-right text opens the rules page; the test checks its title, then fetches the
        // page its url points to and expects the same heading there.
        activity.findViewById(R.id.right_oprate_txt).performClick();
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals("停车券使用说明", rules.getStringExtra("webTitle"));
        assertTrue(fetch(rules.getStringExtra("url")).contains("<h1>停车券使用说明</h1>"));
    }

    @Test
    public void inUseModeATappedTicketGoesBackToTheOrder() {
        logIn("13800000001");
        ParkingTicketActivity activity = open(1);
        ListView tickets = list(activity, 0, R.id.parking_ticket_pulllist);
        // In use mode, a tapped row finishes the screen with RESULT_OK and a ticket_bundle holding
        // id and money; row 2 is expected to be T1 worth 5, the ticket the order screen test feeds
        // back.
        tickets.getAdapter().getView(2, null, tickets).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle ticket = shadowOf(activity).getResultIntent().getBundleExtra("ticket_bundle");
        assertEquals("T1", ticket.getString("ticket_id"));
        assertEquals("5", ticket.getString("ticket_money"));
        assertTrue(activity.isFinishing());
    }
}
