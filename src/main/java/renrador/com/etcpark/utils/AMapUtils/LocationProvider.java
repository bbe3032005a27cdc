package renrador.com.etcpark.utils.AMapUtils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Finds where the device is through AMap's location client, and hands each fix to the listener.
 */
public class LocationProvider {

    private final AMapLocationClient client;

    public LocationProvider(Context context) {
        client = new AMapLocationClient(context.getApplicationContext());
    }

    public void registerListener(AMapLocationListener listener) {
        client.setLocationListener(listener);
    }

    public void unregisterListener(AMapLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /** Network fixes (enough to tell the city), each with its address: city and area code. */
    public AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setNeedAddress(true);
        return option;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        client.setLocationOption(option);
    }

    public void start() {
        client.startLocation();
    }

    public void stop() {
        client.stopLocation();
    }

    public void destroyLocation() {
        client.onDestroy();
    }
}
