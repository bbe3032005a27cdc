/*
 * Resolves the app's own receiver for WeChat's refresh broadcast from the manifest, requires
 * exactly one that is exported, then creates it by class name and delivers the broadcast to it.
 * Success is read from the first message it logs under its tag.
 */
package renrador.com.etcpark.utils.WChatPayUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    @Test
    public void wechatsRefreshRegistersTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to receivers declared by this app.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(refresh, 0);
        assertEquals(1, receivers.size());
        // The broadcast comes from another app, so the receiver must be exported to get it.
        assertTrue("WeChat is another app", receivers.get(0).activityInfo.exported);
        // newInstance needs a public no-argument constructor on the receiver class.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance();
        receiver.onReceive(context, refresh);
        // Only the first entry under this tag is compared, and it must match the text exactly.
        assertEquals("fg======================true", ShadowLog.getLogsForTag("GFH").get(0).msg);
    }
}
