/*
 * Caches the CallOrderSetting as JSON in a per-shop preference store, stamped with the app version
 * and build that wrote it. loadCallOrderSetting trusts the cached JSON only when the stored stamp
 * matches the running build. A stamp mismatch or a parse failure wipes the cache and yields null,
 * so callers must handle a null setting. Load and save are synchronized on the singleton;
 * clearCache is not.
 */
package com.sankuai.ng.business.callnumber.config;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;

/**
 * 配置缓存管理器类，用于本地缓存配置项  <br/>
 */
public class ConfigCacheManager {

    private static final String TAG = "CfnConfigCacheManager";

    private static final String CALL_ORDER_KEY = "CfnCallOrderConfig";
    private static final String CALL_ORDER_DATA_KEY = "CfnCallOrderConfigData";
    private static final String CALL_ORDER_UUID_KEY = "CfnCallOrderConfigUUID";

    private static class CacheManagerHolder {
        static final ConfigCacheManager INSTANCE = new ConfigCacheManager();
    }

    /**
     * 获取ConfigCacheManager实例
     */
    public static ConfigCacheManager getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    /**
     * 加载排队设置
     *
     * @return 排队设置对象
     */
    public synchronized CallOrderSetting loadCallOrderSetting() {
        CallOrderSetting callOrderSetting = null;
        // The stamp is checked first. A missing stamp reads as "" and never equals the version
        // key, which always contains "_", so a first run or a new build clears the cache and
        // returns null without reading the data.
        if (!StringUtils2.equals(PreferenceFactory.getInstance().getPreference(getPreferenceName()).getString(CALL_ORDER_UUID_KEY, ""), getVersionKey())) {
            Logger2.warn(TAG, "[method loadFromFile] 版本变化 清除缓存");
            clearCache();
        } else {
            String configStr = PreferenceFactory.getInstance().getPreference(getPreferenceName()).getString(CALL_ORDER_DATA_KEY, "");
            // An empty or missing data entry returns null without clearing anything.
            if (!StringUtils2.isEmpty(configStr)) {
                try {
                    callOrderSetting = deserializeSetting(configStr);
                } catch (Exception e) {
                    // Broken JSON is removed so the next load does not fail on the same data
                    // again.
                    clearCache();
                    Logger2.error(TAG, "[method loadFromFile] 异常则 清除缓存" + e);
                }
            }
        }
        return callOrderSetting;
    }

    /**
     * 保存配置到缓存
     *
     * @param callOrderSetting 排队设置对象
     */
    public synchronized void saveCallOrderSetting(CallOrderSetting callOrderSetting) {
        if (callOrderSetting != null) {
            saveToPreferences(serializeSetting(callOrderSetting));
        }
    }

    /**
     * 保存到Preferences
     *
     * @param data 配置数据
     */
    private void saveToPreferences(String data) {
        // Writes the stamp before the data, each with its own apply. An empty serialized string
        // writes nothing, so saving a null setting leaves the old cache in place.
        if (!StringUtils2.isEmpty(data)) {
            String versionKey = getVersionKey();
            PreferenceFactory.getInstance().getPreference(getPreferenceName()).putString(CALL_ORDER_UUID_KEY, versionKey).apply();
            PreferenceFactory.getInstance().getPreference(getPreferenceName()).putString(CALL_ORDER_DATA_KEY, data).apply();
        }
    }

    /**
     * 序列化排队设置
     *
     * @param callOrderSetting 排队设置对象
     * @return 序列化后的字符串
     */
    private String serializeSetting(CallOrderSetting callOrderSetting) {
        return callOrderSetting == null ? "" : JsonUtils.toJson(callOrderSetting);

    }

    /**
     * 反序列化排队设置
     *
     * @param callOrderSettingStr 排队设置字符串
     * @return 反序列化后的排队设置对象
     */
    private CallOrderSetting deserializeSetting(String callOrderSettingStr) {
        return JsonUtils.fromJson(callOrderSettingStr, CallOrderSetting.class);
    }

    /**
     * 获取首选项名称
     *
     * @return 首选项名称
     */
    private String getPreferenceName() {
        // Appending the shop id keeps each shop's cache in its own preference store, so one shop
        // never loads another shop's setting.
        return CALL_ORDER_KEY + ShopInfoManager.getInstance().getShopId();
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        Logger2.warn(TAG, "清空配置磁盘缓存");
        PreferenceFactory.getInstance().getPreference(getPreferenceName())
                .remove(CALL_ORDER_DATA_KEY)
                .remove(CALL_ORDER_UUID_KEY)
                .apply();
    }

    /**
     * 获取版本键
     *
     * @return 版本键
     */
    private String getVersionKey() {
        // App version V and build number B give the stamp "V_B"; a change in either one
        // invalidates the cache on the next load.
        return ShopInfoManager.getInstance().getAppVersion() + "_" + AppInfo.buildNumber;
    }
}
