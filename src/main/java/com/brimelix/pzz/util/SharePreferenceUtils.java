package com.brimelix.pzz.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's stored values. init, which every screen calls, gives it the app's context.
 */
public class SharePreferenceUtils {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("pzz", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Stored as JSON, read back with getObject.
     */
    public static void putObject(String key, Object value) {
        putString(key, new Gson().toJson(value));
    }

    public static <T> T getObject(String key, Class<T> type) {
        return new Gson().fromJson(preferences.getString(key, null), type);
    }
}
