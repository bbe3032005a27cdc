/*
 * Hosts DiscoveryFragment in a bare FragmentActivity and checks where two of its rows lead, by
 * reading the intents the host was asked to start.
 */
package renrador.com.etcpark.main.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.renrador.park.ui.activity.HotEventActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renrador.com.etcpark.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    private FragmentActivity host;
    private DiscoveryFragment fragment;

    @Before
    public void showTheFragment() {
        host = Robolectric.setupActivity(FragmentActivity.class);
        fragment = new DiscoveryFragment();
        // commitNow adds the fragment at once, so getView() already returns its layout in the
        // tests.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void hotEventsOpensTheHotEventsScreen() {
        fragment.getView().findViewById(R.id.hotEventsRl).performClick();
        // getNextStartedActivity takes the next intent the host was asked to start.
        assertEquals(HotEventActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheAppsTitleTextAndLink() {
        fragment.getView().findViewById(R.id.shareRl).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("汇停车  - 在线停车缴费", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("快速不停车•智慧车生活！\nhttp://op.parking-app.example/activity/appdownload?s=app_share", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
