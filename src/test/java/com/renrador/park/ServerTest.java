package com.renrador.park;

import android.os.Looper;

import com.renrador.park.lib.bean.resp.UserLoginResponse;
import com.renrador.park.model.impl.UserModel;
import com.renrador.park.stub.StubServer;
import com.renrador.park.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the stub server. Requests run at once on the test's
 * thread and their answers wait on the main looper, as on a device: idle() delivers them.
 */
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaHooks.reset();
    }

    /** Logs the phone in as LoginActivity does, and returns the server's user. */
    protected UserLoginResponse logIn(String phone) {
        UserModel.getInstance().getCheckCode(phone).toBlocking().first();
        UserLoginResponse user = UserModel.getInstance().loginWithPhone(phone, server.codeSentTo(phone), "").toBlocking().first().getInfo();
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveToken(user.getToken());
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUserId(user.getUser_id());
        return user;
    }

    /** Puts the device at this fix, as its GPS would. */
    protected static void locateAt(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        android.location.LocationManager manager = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /** The page at this URL as a WebView would load it. */
    protected static String fetch(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Delivers what waits on the main looper, such as the answers of requests. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock along, until the condition holds, for work of other threads. */
    protected static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }
}
