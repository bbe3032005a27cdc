/*
 * Checks the city picker against the test server: the server's city list, the search-box filter,
 * and the two ways to choose a city, a list row or the located city. Choosing a row posts a
 * LocationEvent on the default EventBus, which onEvent catches while this object is registered; it
 * also returns the city as the result and caches it under select_city.
 */
package com.renrador.park.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.utils.CacheManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest extends ServerTest {

    /**
     * City carried by the last LocationEvent received while registered.
     */
    private CityResp posted;

    @Subscribe
    public void onEvent(LocationEvent event) {
        posted = (CityResp) event.getData();
    }

    private static String name(ListView list, int position) {
        // Builds the row view fresh from the adapter instead of reading on-screen rows, so
        // positions beyond the visible ones work too.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txt_city_name)).getText().toString();
    }

    @Test
    public void theServersCitiesAreSortedByPinyinUnderLetterHeads() {
        SelectCityActivity activity = Robolectric.setupActivity(SelectCityActivity.class);
        idle();
        ListView list = (ListView) activity.findViewById(R.id.lvi_city);
        // Rows follow pinyin order: 北京 (B) comes first, 重庆 (C) is at 1 and 上海 (S) is at 4.
        assertEquals("北京市", name(list, 0));
        assertEquals("重庆市", name(list, 1));
        assertEquals("上海市", name(list, 4));
        View second = list.getAdapter().getView(1, null, list);
        // Row 1, the first C, shows the letter head; row 5's head is hidden; and
        // getPositionForLetter("S") gives 4, the first S row.
        assertEquals("C", ((TextView) second.findViewById(R.id.txt_city_letter)).getText().toString());
        assertEquals(View.GONE, list.getAdapter().getView(5, null, list).findViewById(R.id.txt_city_letter).getVisibility());
        assertEquals(4, activity.cityAdapter.getPositionForLetter("S"));
    }

    @Test
    public void theFilterKeepsNamesAndPinyinPrefixes() {
        SelectCityActivity activity = Robolectric.setupActivity(SelectCityActivity.class);
        idle();
        ListView list = (ListView) activity.findViewById(R.id.lvi_city);
        ((EditText) activity.findViewById(R.id.edtTxt_search)).setText("sh");
        idle();
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) activity.findViewById(R.id.edtTxt_search)).setText("广");
        idle();
        assertEquals("广州市", name(list, 0));
    }

    @Test
    public void aChosenCityIsPostedReturnedAndCached() {
        EventBus.getDefault().register(this);
        SelectCityActivity activity = Robolectric.setupActivity(SelectCityActivity.class);
        idle();
        ListView list = (ListView) activity.findViewById(R.id.lvi_city);
        // Row 1 is 重庆; choosing it posts the city, sets result code 8192, caches it under
        // select_city and finishes.
        list.performItemClick(null, 1, 1);

        assertEquals("重庆市", posted.getArea_name());
        assertEquals(8192, shadowOf(activity).getResultCode());
        assertEquals("重庆市", CacheManager.getInstance().get("select_city", CityResp.class).getArea_name());
        assertTrue(activity.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void theLocatedCityIsShownAndChosen() {
        BDLocation here = new BDLocation();
        here.setCity("北京市");
        here.setLatitude(39.9);
        // A location cached under prekey_location supplies the located city's name; tapping it
        // returns that city as select_city.
        CacheManager.getInstance().put("prekey_location", here);
        SelectCityActivity activity = Robolectric.setupActivity(SelectCityActivity.class);
        assertEquals("北京市", ((TextView) activity.findViewById(R.id.txt_locationname)).getText().toString());

        activity.findViewById(R.id.lil_locationcity).performClick();
        CityResp chosen = shadowOf(activity).getResultIntent().getParcelableExtra("select_city");
        assertEquals("北京市", chosen.getArea_name());
    }
}
