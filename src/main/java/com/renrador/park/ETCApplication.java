package com.renrador.park;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.renrador.park.download.DownloadTask;
import com.renrador.park.view.imageloader.ImageLoader;

import renrador.com.etcpark.model.City;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application: the one instance that the app's singletons reach its context through.
 */
public class ETCApplication extends Application {

    private static ETCApplication instance;

    /** The downloads under way, by URL. */
    public final Map<String, DownloadTask> downloadTaskMap = new ConcurrentHashMap<>();

    private BDLocation location;
    private ImageLoader imageLoader;

    /** The app's city: the one picked from the city list, or found by location. */
    public City city = new City();

    /** Where location last found the user. */
    public double latitude;
    public double longitude;

    public static ETCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The last fix of the location service. */
    public void setLocation(BDLocation location) {
        this.location = location;
    }

    /** Loads the app's pictures from the server, kept in the cache folder. */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(getCacheDir());
        }
        return imageLoader;
    }
}
