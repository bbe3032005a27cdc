/*
 * Pages through the logged-in user's feedback list, 20 rows per page, by calling the activity's
 * pull handlers directly. It also checks that each pull stops refreshing: on a further page, on
 * the end of the data, and on a failed reload. rows subtracts the list's two extra adapter
 * entries.
 */
package com.renrador.park.ui.activity;

import android.view.View;

import com.renrador.park.ServerTest;
import com.renrador.park.model.impl.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FeedBackListActivityTest extends ServerTest {

    private static int rows(FeedBackListActivity activity) {
        return activity.lv_fresh.getRefreshableView().getAdapter().getCount() - 2; // less header and footer
    }

    @Test
    public void pagesThroughTheUsersFeedbackTwentyAtATimeAndEveryPullEnds() {
        String token = logIn("13800000001").getToken();
        // 24 items are submitted, yet the second page shows 25, so this account already has one on
        // the server. The first page shows 20 and the second adds the remaining 5.
        for (int i = 0; i < 24; i++) {
            UserModel.getInstance().submitFeedBack("4", "意见" + i, token).toBlocking().first();
        }
        FeedBackListActivity activity = Robolectric.setupActivity(FeedBackListActivity.class);
        assertEquals(20, rows(activity));

        activity.onPullUpToRefresh(activity.lv_fresh);
        idle();
        assertEquals(25, rows(activity));
        // Clears the refreshing state before the pull, so the assertFalse afterwards shows the
        // activity itself ended it.
        activity.lv_fresh.setRefreshing(false);
        activity.onPullUpToRefresh(activity.lv_fresh);
        idle();
        // A third pull finds nothing more: it shows the end toast and stops refreshing.
        assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.lv_fresh.isRefreshing());

        // An unknown token makes the pull-down reload fail; refreshing must stop and the
        // net-failure tip must show.
        com.renrador.park.util.UserSession.getInstance(activity).saveToken("gone");
        activity.lv_fresh.setRefreshing(false);
        activity.onPullDownToRefresh(activity.lv_fresh);
        idle();
        assertFalse(activity.lv_fresh.isRefreshing());
        assertEquals(View.VISIBLE, activity.ll_tips_netfail.getVisibility());

        com.renrador.park.util.UserSession.getInstance(activity).saveToken(token);
        // With the token restored, a pull-down reloads from the first page, so the list is back to
        // 20 rows rather than 25.
        activity.onPullDownToRefresh(activity.lv_fresh);
        idle();
        assertEquals(20, rows(activity));
    }

    @Test
    public void aUserWithoutFeedbackSeesTheEmptyTip() {
        // This account has no feedback, so the list has no rows and the no-data tip shows.
        logIn("13900000009");
        FeedBackListActivity activity = Robolectric.setupActivity(FeedBackListActivity.class);
        assertEquals(0, rows(activity));
        assertEquals(View.VISIBLE, activity.ll_tips_nodata.getVisibility());
    }
}
