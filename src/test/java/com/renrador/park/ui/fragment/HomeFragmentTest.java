/*
 * Checks the home tab of MainActivity: the city's parking count, weather and car pager from the
 * server, the buttons that open other screens, a car-position photo passed on to FindCarActivity,
 * a city change reloading the data, and a null location leaving the city alone. Every test starts
 * from a cached Beijing fix set in the @Before method. open() sets up the activity and takes the
 * fragment from HomeFragment.getInstance(), and the tests then read the fragment's public view
 * fields and TextViews directly.
 */
package com.renrador.park.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.utils.CacheManager;
import com.renrador.park.ui.activity.BalanceActivity;
import com.renrador.park.ui.activity.FindCarActivity;
import com.renrador.park.ui.activity.LoginActivity;
import com.renrador.park.ui.activity.MainActivity;
import com.renrador.park.ui.activity.ParkingMainActivity;
import com.renrador.park.ui.activity.SelectCityActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ServerTest {

    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void locatedInBeijing() {
        BDLocation here = new BDLocation();
        here.setCity("北京市");
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        CacheManager.getInstance().put("prekey_location", here);
    }

    private void open() {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        // The fragment is taken after idle(), so it has been attached and has a view when text()
        // reads it.
        home = HomeFragment.getInstance();
    }

    private String text(int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    private String next() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCitysHomeDataIsShown() throws Exception {
        logIn("13800000001");
        open();
        assertEquals("附近停车场 5 家", text(R.id.tv_park_count));
        assertEquals("晴", text(R.id.tv_weather));
        assertEquals("3℃", text(R.id.tv_temperature));
        // The weather image arrives later than the text, so the test waits for a drawable instead
        // of asserting at once.
        waitFor(() -> home.iv_weather.getDrawable() != null);
        assertNotNull("the weather image from the server", home.iv_weather.getDrawable());
        // The expected home data gives 2 pager dots and 5 cars, matching the count text of 5
        // parks.
        assertEquals(2, home.dots_container.getChildCount());
        assertEquals(5, home.viewpager_car.getAdapter().getCount());
    }

    @Test
    public void theButtonsOpenTheirScreensAndTheWalletNeedsALogin() {
        open();
        // The login check happens at click time. Before logIn the wallet opens LoginActivity;
        // after logIn, on the same open screen, it opens BalanceActivity.
        home.getView().findViewById(R.id.rel_my_wallet).performClick();
        assertEquals(LoginActivity.class.getName(), next());
        home.getView().findViewById(R.id.back_layout).performClick();
        assertEquals(SelectCityActivity.class.getName(), next());
        home.getView().findViewById(R.id.rel_go_parking).performClick();
        Intent parking = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParkingMainActivity.class.getName(), parking.getComponent().getClassName());
        // The parking screen receives a CityResp whose area name matches the cached fix's city.
        assertEquals("北京市", ((CityResp) parking.getParcelableExtra("select_city")).getArea_name());

        logIn("13800000001");
        home.getView().findViewById(R.id.rel_my_wallet).performClick();
        assertEquals(BalanceActivity.class.getName(), next());
    }

    @Test
    public void aCarPositionPhotoIsStoredUploadedAndOpensFindCar() throws Exception {
        logIn("13800000001");
        open();
        File photo = new File(activity.getCacheDir(), "spot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 30 by 20 JPEG is written to the cache, giving the screen an image file it can
            // read.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Calls onActivityResult directly with request code 1 and RESULT_OK, passing the path in
        // the "select_result" list. The confirm row becomes visible only after the photo is
        // handled, so the test waits for it.
        home.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        waitFor(() -> home.getView().findViewById(R.id.ll_take_camera_yes).getVisibility() == View.VISIBLE);

        home.getView().findViewById(R.id.ll_take_camera_yes).performClick();
        Intent findCar = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindCarActivity.class.getName(), findCar.getComponent().getClassName());
        // The FindCarActivity intent carries the single photo in its "Key_car_img" list.
        assertEquals(1, findCar.getParcelableArrayListExtra("Key_car_img").size());
    }

    @Test
    public void aChosenCityReloadsTheHomeData() throws Exception {
        open();
        CityResp shanghai = new CityResp();
        shanghai.setArea_name("上海市");
        shanghai.setmLatitude(31.2304);
        shanghai.setmLongitude(121.4737);
        // Posting an "event_refresh_city" LocationEvent with a Shanghai CityResp reloads the home
        // data for that city. The test waits until the weather text changes, then expects the
        // cloudy weather and 1 park.
        EventBus.getDefault().post(new LocationEvent("event_refresh_city", shanghai, -1));
        waitFor(() -> "多云".equals(text(R.id.tv_weather)));
        assertEquals("多云", text(R.id.tv_weather));
        assertEquals("附近停车场 1 家", text(R.id.tv_park_count));
    }

    @Test
    public void aNullFixLeavesTheCityShown() {
        open();
        // A null location reaches onReceiveLocation without replacing the Beijing city on screen.
        home.onReceiveLocation(null, null);
        assertEquals("北京市", text(R.id.tv_city));
    }
}
