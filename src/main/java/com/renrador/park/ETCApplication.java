package com.renrador.park;

import android.app.Application;

import com.renrador.park.download.DownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application: the one instance that the app's singletons reach its context through.
 */
public class ETCApplication extends Application {

    private static ETCApplication instance;

    /** The downloads under way, by URL. */
    public final Map<String, DownloadTask> downloadTaskMap = new ConcurrentHashMap<>();

    public static ETCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
