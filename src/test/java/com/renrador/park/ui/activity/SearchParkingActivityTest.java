/*
 * Checks the search screen. search() starts it with Beijing as the current city, types the
 * keyword, fires the IME search action and idles, then returns the result list. A park result
 * opens its details, while a place result returns with result code 12288 and the place under
 * SearchResult, which is what ParkingMainActivityTest's search() replays.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.bean.resp.SearchParkBean;
import com.renrador.park.lib.utils.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchParkingActivityTest extends ServerTest {

    /**
     * Set by each search() call and null until then; tests keep it to check what the screen
     * started, returned or finished.
     */
    private SearchParkingActivity activity;

    private ListView search(String keyword) {
        CityResp beijing = new CityResp();
        beijing.setArea_name("北京市");
        activity = Robolectric.buildActivity(SearchParkingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchParkingActivity.class).putExtra("currentcity", beijing)).setup().get();
        EditText box = (EditText) activity.findViewById(R.id.edtTxt_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return (ListView) activity.findViewById(R.id.liv_result);
    }

    @Test
    public void aFoundParkOpensItsDetails() {
        // An empty location is cached under prekey_location before searching; only this test,
        // which opens park details, does this.
        CacheManager.getInstance().put("prekey_location", new com.baidu.location.BDLocation());
        ListView results = search("王府井");
        // The keyword is expected to match two results, the first of which is park 1.
        assertEquals(2, results.getAdapter().getCount());

        results.performItemClick(null, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParkingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("intent_key_parkId"));
    }

    @Test
    public void aFoundPlaceGoesBackToTheMap() {
        ListView results = search("天安门");
        results.performItemClick(null, 0, 0);

        // A place result sets 12288 and finishes the screen, with ypoint holding the latitude.
        assertEquals(12288, shadowOf(activity).getResultCode());
        SearchParkBean place = shadowOf(activity).getResultIntent().getParcelableExtra("SearchResult");
        assertEquals("39.9087", place.getYpoint());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingFoundSaysSoAndCancelCloses() {
        ListView results = search("上海");
        // An unmatched keyword leaves the list empty and shows a toast saying no parks were found
        // near it, quoting the keyword.
        assertEquals("没有搜索到 “上海” 附近的停车场", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getCount());

        activity.findViewById(R.id.btn_cancle).performClick();
        assertTrue(activity.isFinishing());
    }
}
