/*
 * Covers start-up: the splash opens either the first-launch guide or the main screen, the guide's
 * last page leads on, and the location service runs alongside these screens. The first-launch flag
 * in UserSession decides which screen the splash opens, so the second test clears that flag before
 * launching. Activities the splash starts are read from the application's queue through next().
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.renrador.park.R;
import com.renrador.park.ServerTest;
import com.baidu.location.BDLocation;
import com.renrador.park.lib.utils.CacheManager;
import com.renrador.park.services.LocationService;
import com.renrador.park.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: splash, the first launch's guide, and the location service.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {

    /**
     * Polls with waitFor until the application has a started activity queued, then removes it and
     * returns its class name. The wait covers a start that happens after setup has returned.
     */
    private static String next(android.app.Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theFirstLaunchShowsTheGuideWhoseLastPageOpensMain() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(WelcomeActivity.class.getName(), next(splash));
        assertEquals(LocationService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.vp_content);
        assertEquals(3, pages.getAdapter().getCount());
        // Index 2 is the last of the 3 pages, where the guide button is clicked.
        pages.setCurrentItem(2);
        idle();
        welcome.findViewById(R.id.btn_guide).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Finishing the guide also clears the first-launch flag, so later launches skip the guide.
        assertTrue(!UserSession.getInstance(welcome).isFirstLaunch());
    }

    @Test
    public void laterLaunchesOpenMainAndTheFixClosesTheSplash() throws Exception {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunch(false);
        // locateAt supplies a fixed position. Once the service is created and idled, the fix
        // cached under "prekey_location" carries this latitude, and the test expects that fix to
        // have finished the splash.
        locateAt(39.9087, 116.3975);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), next(splash));

        Robolectric.buildService(LocationService.class).create();
        idle();
        assertEquals(39.9087, CacheManager.getInstance().get("prekey_location", BDLocation.class).getLatitude(), 1e-6);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startUpShowsItsLayoutAndRunsTheLocationServiceWhileItLives() {
        ActivityController<StartUpActivity> controller = Robolectric.buildActivity(StartUpActivity.class).setup();
        Intent started = shadowOf(controller.get()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // Destroying the controller must stop the service the screen started during setup.
        controller.destroy();
        assertEquals(LocationService.class.getName(), shadowOf(controller.get()).getNextStoppedService().getComponent().getClassName());
    }
}
