/*
 * Drives the car management screen in Robolectric against the test server, for a user who starts
 * with one car. It checks the list rows, the add row, the per-row actions and the reloads. The
 * helpers read the ListView's adapter directly: row builds a row view for a position, and cars
 * counts adapter entries minus footers. Each test adds its cars through addCar before calling
 * setupActivity, so the screen's first load already sees them. One test registers this object on
 * EventBus so onCode can record the Integer the screen posts.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarManageActivityTest extends ServerTest {

    /**
     * The last Integer delivered to onCode. It stays null unless this object was registered on the
     * default EventBus.
     */
    private Integer posted;

    @Subscribe
    public void onCode(Integer code) {
        posted = code;
    }

    @Before
    public void logInTheOwnerOfOneCar() {
        // Every test starts with an owner whose list holds one car. The counts below build on
        // that: 1 at start, 2 after one addCar, 3 after two.
        logIn("13800000001");
    }

    private static View row(CarManageActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.car_manage_list);
        // Passing a null convertView makes the adapter bind a fresh row for that position, so the
        // test sees its content without scrolling the list.
        return list.getAdapter().getView(position, null, list);
    }

    private static int cars(CarManageActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.car_manage_list);
        // getCount includes footer views, so they are subtracted. With three cars and the one
        // footer the screen then adds, this still gives 3.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void addCar(String plate) {
        // Reads the user id from UserSession, so this only works after the login in the Before
        // method has run.
        String userId = UserSession.getInstance(RuntimeEnvironment.getApplication()).getUserId();
        // toBlocking().first() waits for the first emission, so the car exists on the server
        // before the screen queries it.
        CarModel.getInstance().submitCarInfo(userId, plate, null).toBlocking().first();
    }

    @Test
    public void listsTheUsersCarsWithTheirStateAndOpensAddCar() {
        CarManageActivity activity = Robolectric.setupActivity(CarManageActivity.class);
        assertEquals(1, cars(activity));
        assertEquals("京A12345", text(row(activity, 0), R.id.item_car_num_txt));
        assertEquals("已认证", text(row(activity, 0), R.id.item_car_state_txt));

        activity.findViewById(R.id.car_manage_add_layout).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCarActivity.class.getName(), add.getComponent().getClassName());
        // The add row sends car_manage_type 1. The row actions below send 2 for modify and 3 for
        // authenticate.
        assertEquals(1, add.getIntExtra("car_manage_type", 0));
    }

    @Test
    public void threeCarsFillTheListAndHideTheAddRow() {
        addCar("粤B11111");
        addCar("粤B22222");
        CarManageActivity activity = Robolectric.setupActivity(CarManageActivity.class);

        // One preexisting car plus two added makes three. At that count the add layout is gone,
        // and exactly one footer is attached to the list.
        assertEquals(View.GONE, activity.findViewById(R.id.car_manage_add_layout).getVisibility());
        assertEquals(1, ((ListView) activity.findViewById(R.id.car_manage_list)).getFooterViewsCount());
    }

    @Test
    public void aRowOpensTheChangeAndAuthenticationOfItsCar() {
        addCar("粤B11111");
        CarManageActivity activity = Robolectric.setupActivity(CarManageActivity.class);
        // Position 0 holds the preexisting car, as the first test shows, so position 1 is the car
        // added here.
        View row = row(activity, 1);
        assertEquals("未认证", text(row, R.id.item_car_state_txt));

        row.findViewById(R.id.item_car_modify_txt).performClick();
        Intent modify = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCarActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals(2, modify.getIntExtra("car_manage_type", 0));
        assertEquals("粤B11111", modify.getStringExtra("car_num"));

        row.findViewById(R.id.item_car_authenticate_txt).performClick();
        Intent authenticate = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticateActivity.class.getName(), authenticate.getComponent().getClassName());
        assertEquals(3, authenticate.getIntExtra("car_manage_type", 0));
        // Both screens must get the same carId extra for this row. The two intents are compared
        // with each other rather than against a fixed id.
        assertEquals(modify.getStringExtra("carId"), authenticate.getStringExtra("carId"));
    }

    @Test
    public void deletingACarReloadsTheListAndTellsTheHomeTab() {
        // Registered so that onCode captures the code the screen posts after a delete.
        EventBus.getDefault().register(this);
        addCar("粤B11111");
        CarManageActivity activity = Robolectric.setupActivity(CarManageActivity.class);
        row(activity, 1).findViewById(R.id.item_car_delete_txt).performClick();
        idle();

        // After the delete, the list is back to the single preexisting car.
        assertEquals(1, cars(activity));
        // A successful delete posts Integer 0, which reaches onCode.
        assertEquals(Integer.valueOf(0), posted);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aChildScreensResultOrAppealReloadsTheList() {
        CarManageActivity activity = Robolectric.setupActivity(CarManageActivity.class);
        // Clicking add records a started intent. The car is then created on the server directly,
        // and result code 1 is fed back as that child's result.
        activity.findViewById(R.id.car_manage_add_layout).performClick();
        addCar("粤B11111");
        // The list must grow from 1 to 2 without the activity being recreated.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1, null);
        idle();
        assertEquals(2, cars(activity));

        addCar("粤B22222");
        // Posting Integer 4 on the default bus is the second reload trigger; the count goes from 2
        // to 3.
        EventBus.getDefault().post(4);
        idle();
        assertEquals(3, cars(activity));
    }
}
