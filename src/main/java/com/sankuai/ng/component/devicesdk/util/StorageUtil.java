/*
 * 设备 SDK 的持久化入口：设备 id、绑定门店 id、映射 id 和绑定成功标记存在应用的 SDK 存储
 * （DeviceSpUtil，SharedPreferences "device_sdk_data"）里，按值的类型存取。
 */
package com.sankuai.ng.component.devicesdk.util;

import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.component.devicesdk.android.util.DeviceSpUtil;
import com.sankuai.ng.component.devicesdk.common.DeviceSpStore;

public final class StorageUtil {

    private StorageUtil() {
    }

    /**
     * Looks up the store on every call through the current application Context, so this class
     * holds no reference to it.
     */
    private static DeviceSpStore store() {
        return DeviceSpUtil.getInstance(AppContext.getContext());
    }

    /**
     * The overload is chosen by the static type of the default: get(key, 0) reads an int, get(key,
     * "") reads a String and get(key, false) reads a boolean. Read each key with the type it was
     * written with.
     */
    public static String get(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public static int get(String key, int defaultValue) {
        return store().getInt(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public static void put(String key, String value) {
        store().putString(key, value);
    }

    public static void put(String key, int value) {
        store().putInt(key, value);
    }

    public static void put(String key, boolean value) {
        store().putBoolean(key, value);
    }

    public static void remove(String key) {
        store().remove(key);
    }
}
