package com.renrador.park;

import android.app.Application;

/**
 * The application: the one instance that the app's singletons reach its context through.
 */
public class ETCApplication extends Application {

    private static ETCApplication instance;

    public static ETCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
