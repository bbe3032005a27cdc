/*
 * Covers the find-car screen, which shows car photos in a ViewPager, adds photos picked by the
 * user and clears them when the car is found. open wraps each given path in a CarImgsEntity and
 * passes the list under Key_car_img; pages counts the pager's pages. This object is registered on
 * EventBus around each test, so the tag of any LocationEvent the screen posts is kept for the
 * assertions.
 */
package com.renrador.park.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.bean.eventbus.LocationEvent;
import com.renrador.park.lib.bean.resp.HomeDataResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindCarActivityTest extends ServerTest {

    /**
     * The last LocationEvent tag; it stays null when nothing was posted, which the precondition
     * test relies on.
     */
    private String posted;

    @Subscribe
    public void onEvent(LocationEvent event) {
        posted = event.getTag();
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private static FindCarActivity open(String... photos) {
        ArrayList<HomeDataResp.CarImgsEntity> images = new ArrayList<>();
        for (String photo : photos) {
            HomeDataResp.CarImgsEntity image = new HomeDataResp.CarImgsEntity();
            image.setImg_path(photo);
            images.add(image);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindCarActivity.class).putParcelableArrayListExtra("Key_car_img", images);
        return Robolectric.buildActivity(FindCarActivity.class, intent).setup().get();
    }

    private static int pages(FindCarActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.viewpager_photo)).getAdapter().getCount();
    }

    @Test
    public void aNewPhotoIsStoredUploadedAndShown() throws Exception {
        logIn("13800000001");
        FindCarActivity activity = open("http://127.0.0.1:8090/files/old.jpg");
        assertEquals(1, pages(activity));
        // right_btn starts the picker; its intent is kept so a result can be delivered back to it.
        activity.findViewById(R.id.right_btn).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File photo = new File(activity.getCacheDir(), "spot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 30 by 20 JPEG into the cache dir, so the picked path points at a
            // decodable file.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Returns RESULT_OK with a select_result list holding that one path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Polls until the pager has two pages: the old photo plus the uploaded one.
        waitFor(() -> pages(activity) == 2);

        assertEquals(2, pages(activity));
        // The uploaded URL is the server's files path, then digits, an underscore and the picked
        // file name, as in files/123_spot.jpg.
        assertTrue(activity.carImgs.get(1).getImg_path().matches("http://127.0.0.1:8090/files/\\d+_spot.jpg"));
        assertEquals("remove_pic", posted);
    }

    @Test
    public void theCarFoundClearsThePhotosOnTheServer() {
        logIn("13800000001");
        FindCarActivity activity = open("http://127.0.0.1:8090/files/old.jpg");
        // btn_logout is the car-found button on this screen.
        activity.findViewById(R.id.btn_logout).performClick();
        idle();

        assertEquals("remove_pic", posted);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCarFoundNeedsALoginAndANetwork() {
        // No photos and no login: the first click only shows the login toast.
        FindCarActivity activity = open();
        activity.findViewById(R.id.btn_logout).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        logIn("13800000001");
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the logged-in click stop at the network toast. posted
        // stays null, so neither attempt posted an event.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_logout).performClick();
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, posted);
    }
}
