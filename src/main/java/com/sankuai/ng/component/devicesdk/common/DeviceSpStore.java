/*
 * 设备 SDK 的键值存储（设备 id、绑定门店 id、映射 id 等），Android 上由 SharedPreferences 实现。
 */
package com.sankuai.ng.component.devicesdk.common;

/**
 * String, int and boolean each have a getter without a default, whose fallback is left to the
 * implementation, and one with an explicit default.
 */
public interface DeviceSpStore {

    void putString(String key, String value);

    String getString(String key);

    String getString(String key, String defaultValue);

    void putInt(String key, int value);

    int getInt(String key);

    int getInt(String key, int defaultValue);

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    void remove(String key);

    /**
     * Removes every key in this store, not just a single entry.
     */
    void clear();
}
