/*
 * A process-wide singleton over the "cache" preferences file: put turns a value into JSON, and get
 * parses it back with a class or a full generic Type.
 */
package com.renrador.park.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renrador.park.ETCApplication;

import java.lang.reflect.Type;

/**
 * Keeps objects across starts: each is stored as JSON under its key.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final Gson gson = new Gson();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return ETCApplication.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    /**
     * apply writes in the background, yet a following get already sees the value.
     */
    public void put(String key, Object value) {
        preferences().edit().putString(key, gson.toJson(value)).apply();
    }

    public <T> T get(String key, Class<T> type) {
        // A missing key gives null, which Gson turns into a null result.
        return gson.fromJson(preferences().getString(key, null), type);
    }

    public <T> T get(String key, Type type) {
        return gson.fromJson(preferences().getString(key, null), type);
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
