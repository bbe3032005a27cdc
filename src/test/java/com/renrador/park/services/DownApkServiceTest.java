/*
 * Tests DownApkService against the stub server that ServerTest starts. download() marks external
 * storage as mounted and starts the service with the URL in its path extra. It then polls the main
 * looper until the title of notification 0 matches, or until the tries run out; the asserts follow
 * either way. The first test expects the file in the external cache dir. The second expects the
 * failure notification to start the same service again with the same URL.
 */
package com.renrador.park.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.renrador.park.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownApkServiceTest extends ServerTest {

    private static String lastTitle() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is the notification the service posts and then updates; this returns null until one
        // is posted.
        Notification last = shadowOf(manager).getNotification(0);
        return last == null ? null : shadowOf(last).getContentTitle().toString();
    }

    private static void download(String url) throws InterruptedException {
        // Set before the service starts, so the download finds external storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownApkService.class).putExtra("path", url);
        // startCommand calls onStartCommand on this thread; the download runs on another thread,
        // hence the wait.
        Robolectric.buildService(DownApkService.class, intent).create().startCommand(0, 1);
        // waitFor polls at most 100 times of 50 ms, about five seconds.
        waitFor(() -> "下载完成".equals(lastTitle()) || "park-9.apk.apk".equals(lastTitle()));
    }

    @Test
    public void theApkIsDownloadedIntoTheCacheAndOffered() throws Exception {
        download("http://127.0.0.1:8090/files/park-2.apk");
        assertEquals("下载完成", lastTitle());
        // The saved name is the URL's last segment with .apk added again, giving park-2.apk.apk.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "park-2.apk.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        download("http://127.0.0.1:8090/files/park-9.apk");
        // On failure, the title shows the file name with a leading slash, /park-9.apk.apk.
        assertEquals("/park-9.apk.apk", lastTitle());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's tap intent must be a service PendingIntent back to DownApkService
        // with the same path, so tapping it starts the download again.
        org.robolectric.shadows.ShadowPendingIntent retry = shadowOf(shadowOf(manager).getNotification(0).contentIntent);
        assertTrue(retry.isService());
        assertEquals(DownApkService.class.getName(), retry.getSavedIntent().getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/files/park-9.apk", retry.getSavedIntent().getStringExtra("path"));
    }
}
