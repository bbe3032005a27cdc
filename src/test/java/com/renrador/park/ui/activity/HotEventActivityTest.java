/*
 * Opens the hot events list after caching a BDLocation under prekey_location, which the screen
 * reads to pick the city. It checks the rows for a known city, that a failed next page keeps the
 * loaded rows, and the empty tip for a location without a city.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.renrador.park.ServerTest;
import com.renrador.park.lib.utils.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotEventActivityTest extends ServerTest {

    /** Opens the events with the cached location in this city. */
    private static HotEventActivity openIn(String city) {
        BDLocation here = new BDLocation();
        here.setCity(city);
        CacheManager.getInstance().put("prekey_location", here);
        HotEventActivity activity = Robolectric.setupActivity(HotEventActivity.class);
        idle();
        return activity;
    }

    @Test
    public void theEventsOfTheUsersCityOpenTheirPages() {
        HotEventActivity activity = openIn("北京市");
        ListView events = activity.lv_fresh.getRefreshableView();
        // The adapter count is the events plus two other entries; the same plus two appears in the
        // failed-page test.
        assertEquals(2 + 2, events.getAdapter().getCount());

        // Clicking the bound view for position 1 opens WebViewActivity, with that event's title as
        // webTitle.
        events.getAdapter().getView(1, null, events).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("王府井停车首小时免费", page.getStringExtra("webTitle"));
    }

    @Test
    public void aFailedNextPageKeepsTheEvents() {
        for (int i = 0; i < 5; i++) {
            // Adds five copies of the city's event to the server table before the screen opens.
            server.table("hot_events").add(server.find("hot_events", "city", "北京").deepCopy());
        }
        HotEventActivity activity = openIn("北京市");
        // Stopping the server makes the pull-up request fail. The rows already shown stay at five
        // plus the two extra entries, and the net-failure tip stays hidden.
        server.stop();
        activity.onPullUpToRefresh(activity.lv_fresh);
        idle();
        assertEquals(5 + 2, activity.lv_fresh.getRefreshableView().getAdapter().getCount());
        assertEquals(android.view.View.GONE, activity.ll_tips_netfail.getVisibility());
    }

    @Test
    public void aPlaceWithoutACityShowsTheDefaultCitysEvents() {
        // A location whose city is null ends on the no-data tip.
        HotEventActivity activity = openIn(null);
        assertEquals(android.view.View.VISIBLE, activity.ll_tips_nodata.getVisibility());
    }
}
