/*
 * Starts the navigation guidance screen with a BNRoutePlanNode under routePlanNode and follows it
 * from setup to destroy, without the test server. It checks that the activity joins ActivityStack,
 * that a task is scheduled over a second ahead, that running the looper two seconds clears it, and
 * that the activity leaves ActivityStack on destroy.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.renrador.park.common.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationGuideActivityTest {

    @Test
    public void showsTheGuidanceUntilBack() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Bundle bundle = new Bundle();
        // A named node with BD09LL coordinates, passed as a Serializable extra in the bundle.
        bundle.putSerializable("routePlanNode", new BNRoutePlanNode(116.41, 39.911, "王府井停车场", null, BNRoutePlanNode.CoordinateType.BD09LL));
        ActivityController<NavigationGuideActivity> controller = Robolectric.buildActivity(NavigationGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationGuideActivity.class).putExtras(bundle)).setup();
        NavigationGuideActivity activity = controller.get();
        assertTrue(ActivityStack.activities.contains(activity));
        // The park is marked on the guidance two seconds after the screen shows.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 1000);
        // Running the looper for 2000 ms executes the scheduled task and leaves nothing pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        activity.onBackPressed();
        // Back finishes the activity, but it is still in ActivityStack until destroy runs.
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying the activity is what removes it from ActivityStack.
        assertFalse(ActivityStack.activities.contains(activity));
    }
}
