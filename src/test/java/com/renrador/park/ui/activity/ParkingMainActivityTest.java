/*
 * Exercises the main parking screen, where ParkingFragment holds a Baidu map and
 * NearbyParkingFragment holds a list of the same parks. Tests set the user's position with
 * locateAt, post a city through EventBus, or feed back a search result, and then count map markers
 * and list rows. fragment() finds a fragment by class, map() reaches the map inside
 * ParkingFragment, and search() replays what the search screen returns. When a reload finishes
 * only after later work, waitFor polls until the expected count appears.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.bean.resp.SearchParkBean;
import com.renrador.park.ui.fragment.NearbyParkingFragment;
import com.renrador.park.ui.fragment.ParkingFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParkingMainActivityTest extends ServerTest {

    /**
     * Calls locateAt with Tiananmen's coordinates before setup, then idles; the callers expect
     * five parks near that point.
     */
    static ParkingMainActivity openAtTiananmen() {
        locateAt(39.9087, 116.3975);
        ParkingMainActivity activity = Robolectric.setupActivity(ParkingMainActivity.class);
        idle();
        return activity;
    }

    /**
     * Returns the first fragment of the given class held by the support manager; if none is found,
     * the test fails with an AssertionError carrying the class's simple name.
     */
    static <T extends Fragment> T fragment(ParkingMainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    static BaiduMap map(ParkingMainActivity activity) {
        // The map is in the bmapView of ParkingFragment's view, so this works only after the
        // activity is set up.
        return ((MapView) fragment(activity, ParkingFragment.class).getView().findViewById(R.id.bmapView)).getMap();
    }

    /** Searches this place from the search bar, as the search screen answers it. */
    static void search(ParkingMainActivity activity, String name, String longitude, String latitude) {
        activity.findViewById(R.id.editxt_search).performClick();
        // xpoint carries the longitude and ypoint the latitude; the values are placed into the
        // JSON unescaped, so a name must not contain a double quote.
        SearchParkBean place = new Gson().fromJson("{\"park_name\":\"" + name + "\",\"xpoint\":\"" + longitude
                + "\",\"ypoint\":\"" + latitude + "\",\"is_park\":0}", SearchParkBean.class);
        // The screen started by the search-bar click is answered with result code 12288 and the
        // place under SearchResult, the same code SearchParkingActivity sets when a place is
        // picked.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 12288, new Intent().putExtra("SearchResult", place));
    }

    @Test
    public void theParksNearTheUserReachTheMapAndTheHiddenList() {
        ParkingMainActivity activity = openAtTiananmen();

        // Each nearby park becomes one marker, and the same five fill the list while it is still
        // hidden.
        assertEquals(5, map(activity).getMarkers().size());
        NearbyParkingFragment list = fragment(activity, NearbyParkingFragment.class);
        assertTrue(list.isHidden());
        assertEquals(5, ((android.widget.ListView) list.getView().findViewById(R.id.liv_nearbyparking)).getAdapter().getCount());

        // The right button swaps the two fragments, showing the list and hiding the map.
        activity.findViewById(R.id.right_layout).performClick();
        idle();
        assertFalse(list.isHidden());
        assertTrue(fragment(activity, ParkingFragment.class).isHidden());
    }

    @Test
    public void theCityButtonAndTheSearchBarOpenTheirScreens() {
        ParkingMainActivity activity = openAtTiananmen();
        activity.findViewById(R.id.center_right_rel).performClick();
        assertEquals(SelectCityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.editxt_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchParkingActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the current city, whose latitude matches the located one
        // within 1e-6.
        assertEquals(39.9087, ((CityResp) search.getParcelableExtra("currentcity")).getmLatitude(), 1e-6);
    }

    @Test
    public void aSearchedPlaceRecentresTheMapAndReloadsTheParks() {
        ParkingMainActivity activity = openAtTiananmen();
        search(activity, "人民广场", "121.4737", "31.2304");
        idle();

        // The map's centre moves to the searched latitude, and only the single park there is
        // marked.
        assertEquals(31.2304, map(activity).getMapStatus().target.latitude, 1e-6);
        assertEquals(1, map(activity).getMarkers().size());
    }

    @Test
    public void aPlaceWithoutParksEmptiesTheListUntilParksComeAgain() throws Exception {
        ParkingMainActivity activity = openAtTiananmen();
        // A place at 88.1, 43.9 with no parks nearby empties the list.
        search(activity, "天池", "88.1", "43.9");
        idle();
        NearbyParkingFragment list = fragment(activity, NearbyParkingFragment.class);
        android.widget.ListView rows = (android.widget.ListView) list.getView().findViewById(R.id.liv_nearbyparking);
        assertEquals(0, rows.getAdapter().getCount());

        com.baidu.location.BDLocation fix = new com.baidu.location.BDLocation();
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        // A new fix does not refill the list at once; the five parks arrive only after a fresh
        // request, which waitFor polls for.
        activity.onReceiveLocation(fix, null);
        assertEquals(0, rows.getAdapter().getCount());
        waitFor(() -> rows.getAdapter().getCount() == 5); // the city's parks, asked for anew
        assertEquals(5, rows.getAdapter().getCount());
    }

    @Test
    public void aPlaceSearchedBeforeAnyFixFindsItsParks() throws Exception {
        // No locateAt call here, so the screen starts without a fix; the posted Shanghai city
        // alone loads its one park, and the search then moves the map to Tiananmen's five.
        ParkingMainActivity activity = Robolectric.setupActivity(ParkingMainActivity.class);
        CityResp shanghai = new CityResp();
        shanghai.setArea_name("上海市");
        shanghai.setmLatitude(31.2304);
        shanghai.setmLongitude(121.4737);
        EventBus.getDefault().post(new LocationEvent("event_refresh_city", shanghai, -1));
        waitFor(() -> map(activity).getMarkers().size() == 1);
        search(activity, "天安门", "116.3975", "39.9087");
        waitFor(() -> map(activity).getMarkers().size() == 5);
        assertEquals(5, map(activity).getMarkers().size());
    }

    @Test
    public void aCityChosenElsewhereReloadsForThatCity() {
        ParkingMainActivity activity = openAtTiananmen();
        CityResp shanghai = new CityResp();
        shanghai.setArea_name("上海市");
        shanghai.setmLatitude(31.2304);
        shanghai.setmLongitude(121.4737);
        // An event_refresh_city event carrying a CityResp reloads the markers for that city, one
        // park for Shanghai.
        EventBus.getDefault().post(new LocationEvent("event_refresh_city", shanghai, -1));
        idle();

        List<?> markers = map(activity).getMarkers();
        assertEquals(1, markers.size());
    }

    @Test
    public void noFixOrNoNetworkSaysSo() {
        // Started without locateAt, the screen is expected to toast 定位失败 (location failed) and
        // show no markers.
        ParkingMainActivity activity = Robolectric.setupActivity(ParkingMainActivity.class);
        idle();
        assertEquals("定位失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(map(activity).getMarkers().isEmpty());
        activity.finish();

        // With no active network, the next start toasts a connection failure even before any idle.
        shadowOf((android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.setupActivity(ParkingMainActivity.class);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }
}
