package com.renrador.park.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's session (token and user id) and the first-launch flag, kept in the app's
 * preferences.
 */
public class UserSession {

    private final SharedPreferences preferences;

    private UserSession(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /**
     * The session of this app; the preferences behind it are the one store.
     */
    public static UserSession getInstance(Context context) {
        return new UserSession(context);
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

    public void saveUserId(String userId) {
        preferences.edit().putString("user_id", userId).apply();
    }

    /**
     * Logs out: forgets the token and the user id.
     */
    public void clear() {
        preferences.edit().remove("token").remove("user_id").apply();
    }

    public boolean isFirstLaunch() {
        return preferences.getBoolean("first_launch", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        preferences.edit().putBoolean("first_launch", firstLaunch).apply();
    }
}
