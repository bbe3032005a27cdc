/*
 * Exercises the box and personal tabs of MainActivity, each reached through tab(), which opens the
 * activity once per test and switches the TabHost. The box test follows its rows to hot events, to
 * a toast for features still to come, and to a share sheet. The personal test checks that rows
 * need a login and that a logged-in user's phone, balance, tickets and scores appear.
 */
package com.renrador.park.ui.fragment;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.renrador.park.ui.activity.CarManageActivity;
import com.renrador.park.ui.activity.HotEventActivity;
import com.renrador.park.ui.activity.LoginActivity;
import com.renrador.park.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TabHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The box and personal tabs of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxAndPersonalFragmentTest extends ServerTest {

    /**
     * Null at the start of each test, since JUnit makes a new instance for every test method;
     * tab() fills it on first use.
     */
    private MainActivity activity;

    private View tab(int title) {
        activity = activity == null ? Robolectric.setupActivity(MainActivity.class) : activity;
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag(activity.getString(title));
        idle();
        // The tab tag and the fragment tag are both the tab's title string. One resource id
        // therefore selects the tab and then, after idle(), finds its fragment.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(activity.getString(title));
        return fragment.getView();
    }

    private String next() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theBoxOpensHotEventsSharesTheAppAndTellsOfWhatIsToCome() {
        View box = tab(R.string.bottom_bar_box);
        box.findViewById(R.id.rl_hot_topic).performClick();
        assertEquals(HotEventActivity.class.getName(), next());
        box.findViewById(R.id.rl_shake2shake).performClick();
        assertEquals(activity.getString(R.string.stay_tuned), ShadowToast.getTextOfLatestToast());

        box.findViewById(R.id.rl_recomf).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView platforms = (GridView) sheet.findViewById(R.id.gv_share_list);
        assertEquals(2, platforms.getAdapter().getCount());
        // Clicks position 0, the first of the 2 platforms, and expects a share failure toast.
        platforms.performItemClick(null, 0, 0);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePersonalTabShowsTheUserAndOpensRowsOnlyWhenLoggedIn() {
        View personal = tab(R.string.bottom_bar_personal);
        // Without a login, the vehicle row opens LoginActivity, while the scores row only shows
        // the stay-tuned toast.
        personal.findViewById(R.id.person_vehicle_manage_layout).performClick();
        assertEquals(LoginActivity.class.getName(), next());
        personal.findViewById(R.id.person_my_scores_layout).performClick();
        assertEquals(activity.getString(R.string.stay_tuned), ShadowToast.getTextOfLatestToast());

        logIn("13800000001");
        // Switching to home and back after logIn makes the personal view show the new user.
        tab(R.string.bottom_bar_home);
        personal = tab(R.string.bottom_bar_personal);
        // The phone is masked, keeping its first 3 and last 4 digits: "13800000001" becomes
        // "138****0001".
        assertEquals("138****0001", ((TextView) personal.findViewById(R.id.person_phonenum_txt)).getText().toString());
        assertEquals("50.00", ((TextView) personal.findViewById(R.id.person_account_balance_txt)).getText().toString());
        assertEquals("2", ((TextView) personal.findViewById(R.id.person_parking_ticket_txt)).getText().toString());
        assertEquals("120", ((TextView) personal.findViewById(R.id.person_my_scores_txt)).getText().toString());
        personal.findViewById(R.id.person_vehicle_manage_layout).performClick();
        assertEquals(CarManageActivity.class.getName(), next());
    }
}
