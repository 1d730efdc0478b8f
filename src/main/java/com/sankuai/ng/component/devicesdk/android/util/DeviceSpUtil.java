/*
 * Stores device SDK values (strings, ints and booleans) in one private SharedPreferences file,
 * device_sdk_data, behind the DeviceSpStore interface. getInstance must be called with a non-null
 * context before any access; it records the application context, and the single instance built on
 * first use opens the file from it. Each write commits synchronously, so a put, remove or clear
 * has reached storage before it returns, and it blocks the calling thread until then.
 */
package com.sankuai.ng.component.devicesdk.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.component.devicesdk.common.DeviceSpStore;

public class DeviceSpUtil implements DeviceSpStore {

    private static final String TAG = "DeviceSpUtil";

    private static final String SP_NAME = "device_sdk_data";

    /**
     * Static and set by the constructor, so it stays bound to the context given on the first
     * getInstance call; later contexts only replace appContext.
     */
    private static SharedPreferences prefs;

    private static Context appContext;

    private DeviceSpUtil() {
        prefs = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static DeviceSpUtil getInstance(Context context) {
        if (context == null) {
            AppLog.monitor(TAG, "[getInstance] context is null");
            throw new IllegalArgumentException("context is null");
        }
        // Must come before the holder access below, because the constructor reads appContext when
        // DeviceSpHolder first loads.
        appContext = context.getApplicationContext();
        return DeviceSpHolder.INSTANCE;
    }

    @Override
    public void putString(@NonNull String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    @Override
    public String getString(@NonNull String key) {
        // A missing key gives ""; in the same way getInt defaults to 0 and getBoolean to false.
        return getString(key, "");
    }

    @Override
    public String getString(@NonNull String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public void putInt(@NonNull String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    @Override
    public int getInt(@NonNull String key) {
        return getInt(key, 0);
    }

    @Override
    public int getInt(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public void putBoolean(@NonNull String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    @Override
    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }

    @Override
    public void clear() {
        prefs.edit().clear().commit();
    }

    private static class DeviceSpHolder {
        private static final DeviceSpUtil INSTANCE = new DeviceSpUtil();
    }
}
