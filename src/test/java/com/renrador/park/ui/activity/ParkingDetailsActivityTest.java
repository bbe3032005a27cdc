/*
 * Checks the park details screen against the test server. open() starts it with a park id and a
 * fixed location near Tiananmen, idles, and the tests then read the labels filled from the park
 * answer. Park 1 has separate day and night fees, park 2 has one all-day fee, and a missing or
 * unknown id ends in a toast.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.renrador.park.R;
import com.renrador.park.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParkingDetailsActivityTest extends ServerTest {

    /**
     * Both extras are set on every open, so the park id is the only thing that changes between
     * tests.
     */
    private ParkingDetailsActivity open(String parkId) {
        BDLocation here = new BDLocation();
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParkingDetailsActivity.class)
                .putExtra("intent_key_parkId", parkId).putExtra("intent_key_location", here);
        ParkingDetailsActivity activity = Robolectric.buildActivity(ParkingDetailsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(ParkingDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aDayAndNightParkShowsBothFeesAndNavigates() {
        ParkingDetailsActivity activity = open("1");
        assertEquals("王府井停车场", text(activity, R.id.txt_parking_name));
        assertEquals("营业时间：00:00-24:00", text(activity, R.id.txt_businesshours));
        assertEquals("总车位：200", text(activity, R.id.txt_total_parking));
        assertEquals("35", text(activity, R.id.txt_empty_parking_num));
        assertEquals("日间：(07:00-19:00)", text(activity, R.id.txt_daytime));
        assertEquals("小车：2元/时", text(activity, R.id.txt_night_smallcar_charge));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_etc_icon).getVisibility());

        // The navigation row is expected to start NavigationGuideActivity once the park has
        // loaded.
        activity.findViewById(R.id.rel_navigation).performClick();
        idle();
        assertEquals(NavigationGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAllDayParkShowsOneFee() {
        ParkingDetailsActivity activity = open("2");
        assertEquals("全天：(00:00-24:00)", text(activity, R.id.txt_daytime));
        assertEquals("大车：10元/时", text(activity, R.id.txt_daytime_bigcar_charge));
        // With a single all-day fee the daytime label reads 全天 (all day) and the night section is
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_night).getVisibility());

        // A null answer passed straight to onRequestDone must leave the shown fees unchanged,
        // which the repeated big-car check proves.
        activity.onRequestDone(null);
        assertEquals("大车：10元/时", text(activity, R.id.txt_daytime_bigcar_charge));
    }

    @Test
    public void aMissingOrUnknownParkSaysSo() {
        // An empty id is expected to give the app's own get_park_info_error string, while id 99
        // reaches the server and shows its reply that the park does not exist.
        ParkingDetailsActivity activity = open("");
        assertEquals(activity.getString(R.string.get_park_info_error), ShadowToast.getTextOfLatestToast());
        open("99");
        assertEquals("停车场不存在", ShadowToast.getTextOfLatestToast());
    }
}
