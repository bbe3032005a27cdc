/*
 * Drives AddCarActivity against the stub server as a user who owns one car and is logged in before
 * each test. enterPlate() picks the province from the picker dialog and types one character into
 * each box. A submit is either refused on the screen or sent to the server, whose car list is then
 * read back through CarModel. The tests cover an incomplete plate, a new plate, a changed plate,
 * and a plate held by another user, which leads to the appeal screen.
 */
package com.renrador.park.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCarActivityTest extends ServerTest {

    /**
     * The six plate boxes after the province, in order. rest is typed into them from the first
     * box, so a shorter rest leaves the last boxes empty.
     */
    private static final int[] BOXES = {R.id.add_car_num_one_edit, R.id.add_car_num_two_edit, R.id.add_car_num_three_edit,
            R.id.add_car_num_four_edit, R.id.add_car_num_five_edit, R.id.add_car_num_six_edit};

    /**
     * Set by onCode when an Integer is posted on EventBus while this test is registered; null
     * otherwise.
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

    private static AddCarActivity open(Intent intent) {
        return Robolectric.buildActivity(AddCarActivity.class, intent).setup().get();
    }

    /** Picks the province in the picker and types the rest of the plate. */
    private static void enterPlate(AddCarActivity activity, int province, String rest) {
        activity.findViewById(R.id.add_car_num_province_txt).performClick();
        // The picker dialog's content view holds the grid as its first child.
        GridView grid = (GridView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The position is the province's index in the picker: 25 shows 粤, as a test below asserts.
        grid.performItemClick(null, province, province);
        // The letters are typed in lower case; the second test expects them stored in upper case.
        for (int i = 0; i < rest.length(); i++) {
            ((EditText) activity.findViewById(BOXES[i])).setText(String.valueOf(rest.charAt(i)));
        }
    }

    private static ArrayList<CarNewInfoResp> cars() {
        // Reads the list from the server with the saved token, so it shows what was stored, not
        // what the screen shows.
        return CarModel.getInstance().getCarNewInfo(UserSession.getInstance(RuntimeEnvironment.getApplication()).getToken()).toBlocking().first().getInfo();
    }

    @Test
    public void anIncompletePlateIsNotSent() {
        AddCarActivity activity = open(new Intent());
        // b123 fills only four of the six boxes.
        enterPlate(activity, 25, "b123");
        activity.findViewById(R.id.right_oprate_txt).performClick();
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        // Still only the user's starting car, so nothing reached the server.
        assertEquals(1, cars().size());
    }

    @Test
    public void aNewPlateIsAddedInUpperCase() {
        // Registered only in this test, so posted is set only here.
        EventBus.getDefault().register(this);
        AddCarActivity activity = open(new Intent().putExtra("car_manage_type", 1));
        enterPlate(activity, 25, "b12345");
        assertEquals("粤", ((TextView) activity.findViewById(R.id.add_car_num_province_txt)).getText().toString());
        activity.findViewById(R.id.right_oprate_txt).performClick();
        // Delivers the server's answer, which the activity handles on the main looper.
        idle();

        // The new car follows the starting car, at index 1.
        assertEquals("粤B12345", cars().get(1).getPlatenumber());
        // The result code matches car_manage_type 1, and the same 1 must be posted on EventBus.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(Integer.valueOf(1), posted);
        assertTrue(activity.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aChangedPlateReplacesTheOld() {
        // Read before opening, so the intent carries the car's real id and plate.
        CarNewInfoResp car = cars().get(0);
        AddCarActivity activity = open(new Intent().putExtra("car_manage_type", 2)
                .putExtra("carId", car.getCar_id()).putExtra("car_num", car.getPlatenumber()));
        // In change mode the plate is split across the boxes, with the letter after the province
        // in the first box.
        assertEquals("A", ((EditText) activity.findViewById(R.id.add_car_num_one_edit)).getText().toString());
        ((EditText) activity.findViewById(R.id.add_car_num_six_edit)).setText("9");
        activity.findViewById(R.id.right_oprate_txt).performClick();
        idle();

        // Only the sixth box changed, so the stored plate must now read 京A12349.
        assertEquals("京A12349", cars().get(0).getPlatenumber());
        // Result code 2 matches car_manage_type 2.
        assertEquals(2, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPlateThatAnotherUserHoldsOffersTheAppeal() {
        AddCarActivity activity = open(new Intent().putExtra("car_manage_type", 1));
        // The stub holds 沪B66666 under another account, so the server refuses it.
        enterPlate(activity, 2, "b66666");
        activity.findViewById(R.id.right_oprate_txt).performClick();
        idle();

        assertEquals("该车牌已被其他用户绑定", ShadowToast.getTextOfLatestToast());
        Dialog appeal = ShadowDialog.getLatestDialog();
        // Confirming the appeal dialog opens AuthenticateActivity in mode 4 with the refused
        // plate.
        appeal.findViewById(R.id.appeal_ok).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("car_manage_type", 0));
        assertEquals("沪B66666", intent.getStringExtra("car_num"));
    }
}
