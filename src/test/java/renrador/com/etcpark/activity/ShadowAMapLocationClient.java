package renrador.com.etcpark.activity;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AMap's location client in the tests, which reach no AMap server: it keeps its listener and
 * whether it runs, and the test hands it the fix that AMap would find.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    /** The client made last. */
    static ShadowAMapLocationClient latest;

    private AMapLocationListener listener;
    boolean started;

    @Implementation
    protected void __constructor__(Context context) {
        latest = this;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        this.listener = null;
    }

    @Implementation
    protected void startLocation() {
        started = true;
    }

    @Implementation
    protected void stopLocation() {
        started = false;
    }

    @Implementation
    protected void onDestroy() {
    }

    /** Hands the listener a fix: the city and area code found, or an error code. */
    void locate(int errorCode, String city, String adCode) {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(errorCode);
        fix.setCity(city);
        fix.setAdCode(adCode);
        fix.setLatitude(32.04);
        fix.setLongitude(118.78);
        listener.onLocationChanged(fix);
    }
}
