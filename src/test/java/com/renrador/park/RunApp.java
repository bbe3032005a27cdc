/*
 * Drives the app's start-up under Robolectric, as one JUnit method, against the stub server.
 * start() builds the launcher activity and then loops: settle() runs the main looper for a while,
 * creates each service the screen started, and returns the next started activity, which becomes
 * the new screen. The loop ends when no activity is started or after ten hops. printTexts() walks
 * the last screen's view tree and prints its visible texts, and the decor view is drawn into a
 * bitmap saved as a PNG. The server runs for the whole method and is stopped in finally.
 */
package com.renrador.park;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrador.park.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, under Robolectric, against the stub server: the launcher
 * activity, then each activity and service that the app starts, until the screens settle. It
 * prints the texts on the last screen and writes it to target/app-start.png. Not part of the
 * test run: see the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        // The server listens at the app's own base_url string, so the app's requests reach it with
        // no change to the app.
        StubServer server = StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = null;
            // At most ten activities are followed, so two screens that keep starting each other
            // cannot loop forever.
            for (int hop = 0; intent != null && hop < 10; hop++) {
                System.out.println("[app] start " + intent.getComponent().getClassName());
                // The class is loaded by the name in the intent's component and built with that
                // same intent, so its extras reach onCreate; setup() takes it through create,
                // start and resume.
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                // A null intent means the screen started nothing; the loop ends and keeps that
                // screen.
                intent = settle();
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("[app] on screen: " + screen.getClass().getSimpleName());
            printTexts(root);
            // The bitmap takes the decor view's laid-out size, and the native graphics mode draws
            // real pixels into it through the Canvas.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File png = new File("target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality of 100 has no effect on PNG, which is lossless.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[app] screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets the screen run for a while, starting the services it starts; returns the next activity. */
    private static Intent settle() throws Exception {
        // Twenty rounds of a 50 ms real sleep plus 100 ms of looper time give about one second of
        // wall time and two seconds of app time, so work on other threads and delayed messages can
        // both come due.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent service;
            // Robolectric only records startService calls. This drains that record and creates
            // each service, then calls onStartCommand with flags 0 and start id 1, so a service
            // started by another service is picked up in the same round.
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                System.out.println("[app] service " + service.getComponent().getClassName());
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1);
            }
        }
        // One started activity is taken from Robolectric's record per settle.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with all its children, so only what the user could
        // see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too; any of them with empty text prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[app]   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
