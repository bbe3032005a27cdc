/*
 * Checks the parking screen opened at a fixed position. Marker taps fill and hide a park card, the
 * controls zoom and toggle traffic, the controls and the card must not overlap, and both the card
 * and the list rows open a park's details or navigation. The activity holds two fragments: map()
 * takes index 1 and the list test takes index 0, so these helpers rely on that order.
 * nextStarted() idles before popping a start, so starts queued by click handlers are in place.
 */
package com.renrador.park.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.ui.activity.NavigationGuideActivity;
import com.renrador.park.ui.activity.ParkingDetailsActivity;
import com.renrador.park.ui.activity.ParkingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map and the list of the parking screen, opened at Tiananmen against the stub's parks.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingFragmentTest extends ServerTest {

    private ParkingMainActivity activity;

    private ParkingMainActivity open() {
        // locateAt runs before setup, so the screen opens at these coordinates and marker 0 is the
        // park nearest to them.
        locateAt(39.9087, 116.3975);
        activity = Robolectric.setupActivity(ParkingMainActivity.class);
        idle();
        return activity;
    }

    private View map() {
        return activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private BaiduMap baiduMap() {
        return ((com.baidu.mapapi.map.MapView) map().findViewById(R.id.bmapView)).getMap();
    }

    private String text(int id) {
        return ((TextView) map().findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aMarkerTapShowsTheNearestParksCardAndAMapTapHidesIt() {
        open();
        Marker nearest = baiduMap().getMarkers().get(0);
        baiduMap().performMarkerClick(nearest);

        // Tapping a marker fills the card from that park: name, free spaces "0" and the hourly
        // charge, with the charge-status label hidden.
        assertEquals(View.VISIBLE, map().findViewById(R.id.lin_park_layout).getVisibility());
        assertEquals("前门停车场", text(R.id.txt_park_name));
        assertEquals("0", text(R.id.txt_park_empty));
        assertEquals("收费：8元/小时", text(R.id.txt_park_charge));
        assertEquals(View.GONE, map().findViewById(R.id.txt_park_charge_status).getVisibility());

        // Tapping another marker replaces the card's contents with that park's.
        baiduMap().performMarkerClick(baiduMap().getMarkers().get(2));
        assertEquals("东单地下停车场", text(R.id.txt_park_name));
        assertEquals("收费：6元/小时", text(R.id.txt_park_charge));

        // A tap on the map away from the markers hides the card.
        baiduMap().performMapClick(new LatLng(39.9, 116.4));
        assertEquals(View.GONE, map().findViewById(R.id.lin_park_layout).getVisibility());
    }

    @Test
    public void theControlsZoomAndToggleTraffic() {
        open();
        // Each zoom button changes the level by 1, from zoom to zoom + 1 and back, within 0.01.
        float zoom = baiduMap().getMapStatus().zoom;
        map().findViewById(R.id.img_zoomadd).performClick();
        assertEquals(zoom + 1, baiduMap().getMapStatus().zoom, 0.01);
        map().findViewById(R.id.img_zoomreduce).performClick();
        assertEquals(zoom, baiduMap().getMapStatus().zoom, 0.01);

        // One click on the traffic button is expected to turn traffic on.
        map().findViewById(R.id.img_raod).performClick();
        assertTrue(baiduMap().isTrafficEnabled());
    }

    /** No two of the map's controls and its card cover each other, as drawn at the default screen size. */
    private void assertControlsApart() {
        // Six views give 6 × 5 / 2 = 15 pairs, and each pair's on-screen rectangles must not
        // intersect. When they do, the assert message prints both rectangles. Rect.intersects uses
        // strict comparisons, so views that only share an edge pass.
        int[] ids = {R.id.img_raod, R.id.img_zoomadd, R.id.img_zoomreduce, R.id.img_location, R.id.txt_maplevel, R.id.lin_park_layout};
        for (int i = 0; i < ids.length; i++) {
            for (int j = i + 1; j < ids.length; j++) {
                android.graphics.Rect a = new android.graphics.Rect(), b = new android.graphics.Rect();
                map().findViewById(ids[i]).getGlobalVisibleRect(a);
                map().findViewById(ids[j]).getGlobalVisibleRect(b);
                assertTrue(a + " covers " + b, !android.graphics.Rect.intersects(a, b));
            }
        }
    }

    /**
     * Runs in Robolectric's native graphics mode. The overlap check is done once with the card
     * hidden and again after marker 2 shows it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theControlsLieApartWithTheCardHiddenAndShown() {
        open();
        assertControlsApart();
        baiduMap().performMarkerClick(baiduMap().getMarkers().get(2));
        idle();
        assertControlsApart();
    }

    @Test
    public void theCardOpensTheDetailsAndNavigatesToThePark() {
        open();
        baiduMap().performMarkerClick(baiduMap().getMarkers().get(1));
        // Marker 1's card opens ParkingDetailsActivity with park id "1". Its navigation button
        // opens NavigationGuideActivity with a "routePlanNode" extra.
        map().findViewById(R.id.rel_park_details).performClick();
        Intent details = nextStarted();
        assertEquals(ParkingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("intent_key_parkId"));

        map().findViewById(R.id.rel_navigation).performClick();
        Intent guide = nextStarted();
        assertEquals(NavigationGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getExtras().containsKey("routePlanNode"));
    }

    @Test
    public void aListRowOpensItsParkAndNavigatesToIt() {
        open();
        // The right title-bar button switches to the list fragment at index 0. Its first row is
        // built straight from the adapter.
        activity.findViewById(R.id.right_layout).performClick();
        idle();
        ListView list = (ListView) activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.liv_nearbyparking);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("前门停车场", ((TextView) row.findViewById(R.id.txt_nearby_name)).getText().toString());
        // The first row is the same park as marker 0, at "1.08公里". Clicking the row passes park id
        // "3", and the row's navigation label starts guidance just like the card's button.
        assertEquals("1.08公里", ((TextView) row.findViewById(R.id.txt_nearby_distance)).getText().toString());

        list.performItemClick(row, 0, 0);
        assertEquals("3", nextStarted().getStringExtra("intent_key_parkId"));
        row.findViewById(R.id.txt_nearby_navigation).performClick();
        assertEquals(NavigationGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
