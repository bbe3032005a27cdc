package com.renrador.park.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's session (token and user id) and the first-launch flag, kept in the app's
 * preferences.
 */
public class UserSession {

    private static UserSession instance;

    private final SharedPreferences preferences;

    private UserSession(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    public static synchronized UserSession getInstance(Context context) {
        if (instance == null) {
            instance = new UserSession(context);
        }
        return instance;
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    public void saveToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public String getUserId() {
        return preferences.getString("user_id", "");
    }

    public boolean isFirstLaunch() {
        return preferences.getBoolean("first_launch", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        preferences.edit().putBoolean("first_launch", firstLaunch).apply();
    }
}
