/*
 * 远程开关配置：按 key 取云端配置服务下发的开关值。这里没有云端配置服务，取不到任何下发值，
 * 所以每个开关都用调用方给的默认值（如配置同步是否用缓存：config_sync_use_cache，默认 true）。
 */
package com.sankuai.ng.business.common.setting;

public final class SettingManager {
    /**
     * Created eagerly at class load; getInstance needs no lock.
     */
    private static final SettingManager INSTANCE = new SettingManager();

    private SettingManager() {
    }

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores key entirely: getBoolean(anyKey, false) returns false, and a null key is not
     * checked.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    /**
     * Likewise getInt(key, 5) returns 5 for every key.
     */
    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }
}
