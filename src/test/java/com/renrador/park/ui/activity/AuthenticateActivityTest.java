/*
 * Drives AuthenticateActivity against the stub server as a user who owns one car. pick() taps a
 * photo slot, answers the picker it starts with a small JPEG written to the cache dir, and waits
 * until the submit button is enabled. The tests cover three cases: submitting with no photos,
 * authenticating a car in mode 3, and appealing a plate held by another user in mode 4. Each
 * outcome is read back from the server's car list.
 */
package com.renrador.park.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Button;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.lib.bean.resp.CarNewInfoResp;
import com.renrador.park.model.impl.CarModel;
import com.renrador.park.util.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthenticateActivityTest extends ServerTest {

    /**
     * Set by onCode when an Integer is posted on EventBus while this test is registered.
     */
    private Integer posted;

    @Subscribe
    public void onCode(Integer code) {
        posted = code;
    }

    @Before
    public void logInTheOwnerOfOneCar() {
        logIn("13800000001");
    }

    private static List<CarNewInfoResp> cars() {
        return CarModel.getInstance().getCarNewInfo(UserSession.getInstance(RuntimeEnvironment.getApplication()).getToken()).toBlocking().first().getInfo();
    }

    /** Picks a new photo for the slot, as the picker returns it, and waits for it to be stored. */
    private static void pick(AuthenticateActivity activity, int slot, String name) throws Exception {
        // Tapping the slot starts the picker; its intent is read back so the result can be
        // returned to it.
        activity.findViewById(slot).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 30 by 20 JPEG, so whatever decodes or uploads the file gets valid image data.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The result uses the select_result extra, a list of chosen paths, the same extra
        // MultiImageSelectorActivity returns.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Button submit = (Button) activity.findViewById(R.id.authenticate_submit_btn);
        // The photo is handled off the main thread. waitFor polls for about five seconds at most,
        // and the assert fails if the button is still disabled.
        waitFor(submit::isEnabled);
        assertTrue(submit.isEnabled());
    }

    @Test
    public void submittingWithoutPhotosIsRefused() {
        // No photo has been picked, so the submit is refused on the screen with a toast.
        AuthenticateActivity activity = Robolectric.setupActivity(AuthenticateActivity.class);
        activity.findViewById(R.id.authenticate_submit_btn).performClick();
        assertEquals("您的行驶证未上传，请重新添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothPhotosAreUploadedThenTheCarAuthenticated() throws Exception {
        // Adds a second car through the model first, so the car to authenticate is at index 1.
        CarModel.getInstance().submitCarInfo(UserSession.getInstance(RuntimeEnvironment.getApplication()).getUserId(), "粤B12345", null).toBlocking().first();
        CarNewInfoResp car = cars().get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticateActivity.class)
                .putExtra("car_manage_type", 3).putExtra("carId", car.getCar_id()).putExtra("car_num", car.getPlatenumber());
        AuthenticateActivity activity = Robolectric.buildActivity(AuthenticateActivity.class, intent).setup().get();
        pick(activity, R.id.authenticate_add_drivingcard_img, "licence.jpg");
        pick(activity, R.id.authenticate_add_carphoto_img, "car.jpg");
        activity.findViewById(R.id.authenticate_submit_btn).performClick();
        // Delivers the server's answer on the main looper so the toast and the result code are
        // set.
        idle();

        assertEquals("认证申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, shadowOf(activity).getResultCode());
        // The server now marks the second car with authenticate 1.
        assertEquals(1, cars().get(1).getAuthenticate());
    }

    @Test
    public void anAppealIsSentForThePlate() throws Exception {
        // Registered only in this test, so posted is set only here.
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticateActivity.class)
                .putExtra("car_manage_type", 4).putExtra("car_num", "沪B66666");
        AuthenticateActivity activity = Robolectric.buildActivity(AuthenticateActivity.class, intent).setup().get();
        pick(activity, R.id.authenticate_add_drivingcard_img, "licence2.jpg");
        pick(activity, R.id.authenticate_add_carphoto_img, "car2.jpg");
        activity.findViewById(R.id.authenticate_submit_btn).performClick();
        idle();

        assertEquals("车辆申诉成功", ShadowToast.getTextOfLatestToast());
        // The activity posts 4, the appeal mode, on EventBus.
        assertEquals(Integer.valueOf(4), posted);
        // The appealed plate now appears at index 1 of the user's cars, flagged with is_appeal 1.
        assertEquals(1, cars().get(1).getIs_appeal());
        EventBus.getDefault().unregister(this);
    }
}
