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

    @Test
    public void theEventsOfTheUsersCityOpenTheirPages() {
        BDLocation here = new BDLocation();
        here.setCity("北京市");
        CacheManager.getInstance().put("prekey_location", here);
        HotEventActivity activity = Robolectric.setupActivity(HotEventActivity.class);
        idle();
        ListView events = activity.lv_fresh.getRefreshableView();
        assertEquals(2 + 2, events.getAdapter().getCount());

        events.getAdapter().getView(1, null, events).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("王府井停车首小时免费", page.getStringExtra("webTitle"));
    }
}
