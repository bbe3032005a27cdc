/*
 * Checks the parking record screen, whose indicator holds two titled tabs, each backed by a
 * fragment with a pull-to-refresh list. The tab helper reads the indicator's child TextViews,
 * whose titles carry record counts in parentheses. The list helper reaches into the fragment at an
 * index to get its inner ListView. Each test logs in, opens the screen and calls idle before
 * reading rows, started intents or titles. Reloads are triggered either by an OrderListNotifyEvent
 * or by calling the fragment's pull-up listener directly.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.bean.eventbus.OrderListNotifyEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarRecordActivityTest extends ServerTest {

    private static String tab(CarRecordActivity activity, int index) {
        return ((TextView) ((LinearLayout) activity.findViewById(R.id.indicator)).getChildAt(index)).getText().toString();
    }

    private static ListView list(CarRecordActivity activity, int index) {
        // Fragment order in the FragmentManager is taken as the tab order: index 0 is current,
        // index 1 is history.
        View page = activity.getSupportFragmentManager().getFragments().get(index).getView();
        return ((PullToRefreshListView) page.findViewById(R.id.lv_fresh)).getRefreshableView();
    }

    @Test
    public void theTabsShowTheUsersRecordsWithTheirCounts() {
        logIn("13800000001");
        CarRecordActivity activity = Robolectric.setupActivity(CarRecordActivity.class);
        idle();

        assertEquals("当前记录(1)", tab(activity, 0));
        assertEquals("历史记录(2)", tab(activity, 1));
        ListView current = list(activity, 0);
        // The record row is read at position 1, not 0. The history item clicks below use the same
        // offset.
        View row = current.getAdapter().getView(1, null, current);
        assertEquals("王府井停车场", ((TextView) row.findViewById(R.id.tv_order_parkname)).getText().toString());
        // The row's action view opens OrderDetailActivity, carrying the record's orderNo.
        row.findViewById(R.id.tv_order_action).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("R1003", pay.getStringExtra("orderNo"));
    }

    @Test
    public void aHistoryRowOpensItsOrderAndAPaymentReloadsTheLists() {
        logIn("13800000001");
        CarRecordActivity activity = Robolectric.setupActivity(CarRecordActivity.class);
        idle();
        ListView history = list(activity, 1);
        // performItemClick gets a null view with position and id both 1; only the started intent
        // is checked.
        history.performItemClick(null, 1, 1);
        assertEquals("R1002", shadowOf(activity).getNextStartedActivity().getStringExtra("orderNo"));

        // Pays R1003 on the server through the model with the session token, then posts
        // update_order_list. After the reload, the current title loses its count and history goes
        // from 2 to 3.
        com.renrador.park.model.impl.CarOrderModel.getInstance().payParkOrder(
                com.renrador.park.util.UserSession.getInstance(activity).getToken(), "R1003", "", "", "5", "-1", "12.00", "0.00", "").toBlocking().first();
        EventBus.getDefault().post(new OrderListNotifyEvent("update_order_list", null));
        idle();
        assertEquals("当前记录", tab(activity, 0));
        assertEquals("历史记录(3)", tab(activity, 1));
        list(activity, 1).performItemClick(null, 1, 1);
        assertEquals("R1003", shadowOf(activity).getNextStartedActivity().getStringExtra("orderNo"));
        // With its only record paid, the current page shows its no-data tip.
        assertEquals(View.VISIBLE, activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll_tips_nodata).getVisibility());
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsShown() {
        logIn("13800000001");
        // Adds 20 copies of each record under suffixed ids, so both tabs have many rows before the
        // load-more.
        for (String recordId : new String[]{"R1001", "R1003"}) {
            for (int i = 0; i < 20; i++) {
                com.google.gson.JsonObject copy = server.find("park_orders", "record_id", recordId).deepCopy();
                copy.addProperty("record_id", recordId + "-" + i);
                server.table("park_orders").add(copy);
            }
        }
        CarRecordActivity activity = Robolectric.setupActivity(CarRecordActivity.class);
        idle();
        // Changes the session user id after the first load, so the next page request cannot return
        // this user's records. The rows already shown must stay, and the net-failure tip must stay
        // hidden.
        com.renrador.park.util.UserSession.getInstance(activity).saveUserId("0");
        for (int tab = 0; tab < 2; tab++) {
            int shown = list(activity, tab).getAdapter().getCount();
            ((PullToRefreshBase.OnRefreshListener2) activity.getSupportFragmentManager().getFragments().get(tab)).onPullUpToRefresh(null);
            idle();
            assertEquals(shown, list(activity, tab).getAdapter().getCount());
            assertEquals(View.GONE, activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.ll_tips_netfail).getVisibility());
        }
    }
}
