/*
 * Robolectric tests of CityListActivity against the test server that ServerTest provides, with
 * ShadowAMapLocationClient in place of AMap's location client. open() builds the activity and
 * waits until the server's cities fill the list. Row 0 is the header for the located city, and
 * cities start at row 1. openLocated() grants fine location first, so a location client starts
 * during setup. The static ShadowAMapLocationClient.latest is cleared before each test, so a test
 * can tell whether that run made a client.
 */
package renrador.com.etcpark.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renrador.park.ETCApplication;
import com.renrador.park.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renrador.com.etcpark.R;
import renrador.com.etcpark.model.City;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class CityListActivityTest extends ServerTest {

    /**
     * The one permission the screen asks for, used both to grant it and to check what the activity
     * requested.
     */
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private CityListActivity activity;
    private ListView list;

    @Before
    public void noClientYet() {
        // latest is static and would otherwise keep the last test's client, so a null here proves
        // that no client has been made yet.
        ShadowAMapLocationClient.latest = null;
    }

    /** Opens the list and waits for the server's cities. */
    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(CityListActivity.class).setup().get();
        list = activity.findViewById(R.id.listView);
        // The header is always there, so a count of 1 means the cities have not arrived; waitFor
        // polls until at least one city row exists.
        waitFor(() -> list.getCount() > 1);
    }

    private void openLocated() throws InterruptedException {
        // Granting before setup means the activity finds the permission already held, so it starts
        // locating instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        open();
    }

    /** The names of the rows below the header. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the header row, which holds the located city rather than a City from
        // the list.
        for (int i = 1; i < list.getCount(); i++) {
            names.add(((City) list.getItemAtPosition(i)).getCityName());
        }
        return names;
    }

    private static ETCApplication app() {
        return (ETCApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void theCitiesComeSortedByTheFirstLetterOfTheirPinyin() throws Exception {
        open();
        // The progress dialog stays the latest dialog after it closes, so its message can still be
        // read once loading is done.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("正在获取城市列表", ((TextView) progress.findViewById(android.R.id.message)).getText().toString());
        assertFalse(progress.isShowing());
        assertEquals(Arrays.asList("北京市", "广州市", "杭州市", "南京市", "上海市", "苏州市", "天津市"), names());
        assertEquals("获取城市列表成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void citiesOfTheSameMarkKeepTheServersOrder() throws Exception {
        // Two extra rows share one code and have names starting with a digit, so both get the same
        // sort mark.
        for (String name : new String[]{"1号城", "2号城"}) {
            com.google.gson.JsonObject city = new com.google.gson.JsonObject();
            city.addProperty("CityCode", "990100");
            city.addProperty("CityName", name);
            server.table("etc_cities").add(city);
        }
        open();
        // The seed has seven cities at indexes 0 to 6, so 7 and 8 are the added rows, which must
        // stay in the order they were inserted.
        assertEquals(Arrays.asList("1号城", "2号城"), names().subList(7, 9));
    }

    @Test
    public void theSearchKeepsTheCitiesWhoseNameHasItOrWhosePinyinStartsWithIt() throws Exception {
        open();
        EditText search = activity.findViewById(R.id.editText);
        search.setText("州");
        // A name match: these three contain the typed character. Typing su keeps only the city
        // whose pinyin starts with su.
        assertEquals(Arrays.asList("广州市", "杭州市", "苏州市"), names());
        search.setText("su");
        assertEquals(Arrays.asList("苏州市"), names());
    }

    @Test
    public void clearingTheSearchShowsAllTheCitiesAgain() throws Exception {
        open();
        EditText search = activity.findViewById(R.id.editText);
        search.setText("nan");
        search.setText("");
        // Eight rows is the header plus all seven cities. The test waits for that count instead of
        // checking at once.
        waitFor(() -> list.getCount() == 8);
        assertEquals(7, names().size());
    }

    @Test
    public void aTappedCityBecomesTheAppsCity() throws Exception {
        open();
        // Position 4 is the fourth city after the header, names() index 3, and the server's row
        // gives it code 320100.
        list.performItemClick(null, 4, 4);
        assertEquals("南京市", app().city.getCityName());
        assertEquals("320100", app().city.getCityCode());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLocatedCityShowsInTheHeaderAndATapOnItKeepsIt() throws Exception {
        openLocated();
        ShadowAMapLocationClient client = ShadowAMapLocationClient.latest;
        assertTrue(client.started);
        // Error code 0 with a city and area code is a successful fix. The shadow also sets
        // latitude 32.04, checked below.
        client.locate(0, "苏州市", "320505");

        assertEquals("苏州市", ((TextView) activity.findViewById(R.id.city_gps_textview)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.city_gps_layout).getVisibility());
        // After a successful fix the activity stops the client.
        assertFalse(client.started);
        // The app's city code is 320500, not the 320505 handed to the client.
        assertEquals("320500", app().city.getCityCode());
        assertEquals(32.04, app().latitude, 0);
        list.performItemClick(null, 0, 0);
        assertEquals("苏州市", app().city.getCityName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLocationCanBeTriedAgain() throws Exception {
        openLocated();
        ShadowAMapLocationClient failed = ShadowAMapLocationClient.latest;
        // A nonzero error code with no city makes the fix fail.
        failed.locate(4, null, null);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        // Tapping the header with no fix only shows a toast and keeps the screen open.
        list.performItemClick(null, 0, 0);
        assertEquals("没有定位成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.city_gps_fail).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.city_gps_loading).getVisibility());
        // Retrying creates a new client, not the failed one restarted.
        assertNotSame(failed, ShadowAMapLocationClient.latest);
        assertTrue(ShadowAMapLocationClient.latest.started);
    }

    @Test
    public void theLocationAsksForThePermissionAndStartsOnceGranted() throws Exception {
        open();
        // Without the permission, setup requests it with REQUEST_LOCATION_PERM and makes no
        // client.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(CityListActivity.REQUEST_LOCATION_PERM, request.requestCode);
        assertArrayEquals(new String[]{LOCATION}, request.requestedPermissions);
        assertNull(ShadowAMapLocationClient.latest);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The test grants the permission and then delivers the grant result itself, as the user's
        // reply would; only then does a client start.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowAMapLocationClient.latest.started);
    }
}
