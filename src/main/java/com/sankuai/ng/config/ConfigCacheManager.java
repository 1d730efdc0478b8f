/*
 * Persists the configuration reply as Java-serialized bytes in the "config_cache" preferences
 * and merges each incoming update into that stored copy. A save runs through saveConfigCache: it
 * loads the stored copy, lets the ConfigWaiterManager listeners merge the update's configsTO into
 * it, and writes the result back. If nothing valid remains, it clears the store instead. Each
 * stored blob is paired with a key built from the shop uuid and the app versionCode, and
 * loadFromFile drops the blob whenever that key differs from the current one. The same preference
 * file and uuid key are also written and cleared by PreloadConfigCache, so each class's clearing
 * affects the other.
 */
package com.sankuai.ng.config;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.waiter.ConfigWaiterManager;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

/**
 * 配置data管理
 */
public final class ConfigCacheManager {
    private static final String TAG = "ConfigCacheManager";

    //在 SharedPreference 中保存data的 key
    private static final String CACHE_PREFERENCE_NAME = "config_cache";
    /**
     * Holds the serialized ConfigRespThrift bytes; they are only read back while APP_UUID_KEY
     * matches the current cache key.
     */
    private static final String CONFIG_KEY = "config";
    /**
     * Holds the cache key the bytes were written under; PreloadConfigCache writes and removes the
     * same key in the same preference file.
     */
    private static final String APP_UUID_KEY = "config_app_uuid";

    /**
     * The holder class is initialized by the JVM on the first getInstance call, which gives one
     * lazily created instance without explicit locking.
     */
    private static class InstanceHolder {
        private static final ConfigCacheManager INSTANCE = new ConfigCacheManager();
    }

    public static ConfigCacheManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ConfigCacheManager() { }


    private int loadCount = 0;

    //序列化配置data
    private byte[] serializeConfig(ConfigRespThrift configRespThrift) {
        // A null config becomes an empty array, which savePreferences treats as nothing to write.
        if (configRespThrift == null) {
            return new byte[0];
        }
        return SerializationUtils.serialize(configRespThrift);
    }

    //反序列化配置data
    private ConfigRespThrift deserializeConfig(byte[] data) {
        try {
            return SerializationUtils.deserialize(data);
        } catch (SerializationException e) {
            Logger2.warn(TAG, "反序列化配置失败");
            return null;
        }
    }


    //获取配置data的缓存data
    @Nullable
    synchronized ConfigRespThrift getConfigCache() {
        Logger2.info("配置测速埋点", "ConfigCacheManager.getInstance().getConfigCache()");
        ConfigRespThrift configRespThrift = loadFromFile();

        // An entry that deserializes but has no configsTO is wiped like a missing one, so callers
        // get either null or a config with configsTO set.
        if (configRespThrift == null || configRespThrift.getConfigsTO() == null) {
            //配置data无效
            clearConfigCache();
            configRespThrift = null;
        }
        return configRespThrift;
    }

    //合并并保存配置data缓存
    synchronized void saveConfigCache(@NonNull ConfigRespThrift configRespThrift) {
        Logger2.info("配置测速埋点", "ConfigCacheManager.getInstance().saveConfigCache(configRespThrift) - 保存到文件系统");
        Logger2.info(TAG, "写入配置数据到缓存，当前版本为:" + configRespThrift.getCv());

        // Merging reads the stored copy again under this lock, so concurrent saves cannot
        // interleave their read-merge-write steps.
        ConfigRespThrift cacheConfig = mergeConfigCache(configRespThrift);

        if (cacheConfig != null && cacheConfig.getConfigsTO() != null
                && cacheConfig.getConfigsTO().getCampaignConfig() != null) {
            Logger2.info(TAG, "当次更新合并配置完成 优惠配置是:" + cacheConfig.getConfigsTO().getCampaignConfig().toString());
        }

        // mergeConfigCache returns null when the update has no configsTO, so such an update wipes
        // the whole stored config rather than keeping the old one.
        if (cacheConfig == null || cacheConfig.getConfigsTO() == null) {
            clearConfigCache();
        } else {
            saveToFile(cacheConfig);
        }
    }

    //合并configTO配置data
    private ConfigRespThrift mergeConfigCache(ConfigRespThrift configRespThrift) {
        long start = System.currentTimeMillis();
        Logger2.info("配置测速埋点", "mergeConfigCache(cache) - 合并配置数据-start");
        ConfigRespThrift  cacheConfig = null;
        // Returning null here makes saveConfigCache clear the cache.
        if (configRespThrift.getConfigsTO() == null) {
            Logger2.warn(TAG, "diffConfigsTO is null");
        } else {

            cacheConfig = loadFromFile();
            if (cacheConfig == null || cacheConfig.getConfigsTO() == null) {
                Logger2.warn(TAG, "cacheConfig or cacheConfig.getConfigsTO() is null");
                // With no usable stored copy, such as after an app upgrade has invalidated the
                // key, the update is stored whole as the new base.
                cacheConfig = configRespThrift;
            } else {
                // 依次通知各handler， 执行 merge 操作
                ConfigWaiterManager.getInstance().notifyListeners(cacheConfig, configRespThrift);
                // The listeners merge the update into cacheConfig in place; the version is then
                // copied from the update so the stored cv matches the latest reply.
                cacheConfig.setCv(configRespThrift.getCv());
                Logger2.info("配置测速埋点", "mergeConfigCache(cache) - 合并配置数据-end，耗时："
                        + (System.currentTimeMillis() - start) + "ms");
            }
        }
        return cacheConfig;
    }

    /**
     * 清空配置data相关的缓存
     */
    public void clearConfigCache() {
        Logger2.warn(TAG, "清空配置磁盘缓存");
        // Both keys are removed in one edit; this method is not synchronized and may run from
        // inside the synchronized readers.
        PreferenceFactory.getInstance().getPreference(CACHE_PREFERENCE_NAME).remove(CONFIG_KEY).remove(APP_UUID_KEY).apply();
    }


    /**
     * 清空配置data以及内存缓存
     */
    public void clearAllCache() {
        Logger2.warn(TAG, "清空配置所有缓存");
        clearConfigCache();

        clearMemoryCache();
        ConfigVersionStore.setCv(0L);
    }

    /**
     * Same as clearAllCache except that it releases the handlers held by ConfigWaiterManager
     * instead of those of ConfigHandlerRegistry.
     */
    public void clearAllCacheWithAssistant() {
        Logger2.warn(TAG, "清空配置所有缓存");
        clearConfigCache();

        clearAssistantMemoryCache();

        ConfigVersionStore.setCv(0L);
    }
    private void clearAssistantMemoryCache() {
        Logger2.warn(TAG, "清空配置内存缓存-助手");
        ConfigWaiterManager.getInstance().releaseHandlers();
    }
    //清空内存处理器缓存
    private void clearMemoryCache() {
        Logger2.warn(TAG, "清空配置内存缓存");
        ConfigHandlerRegistry.create().releaseHandlers();
    }

    //序列化后写入 SharedPreference
    private synchronized void saveToFile(ConfigRespThrift cacheConfig) {
        long start = System.currentTimeMillis();
        if (cacheConfig == null) {
            Logger2.warn(TAG, "保存失败");
            return;
        }
        byte[] data = serializeConfig(cacheConfig);
        savePreferences(data);
        Logger2.info("配置测速埋点", "saveToFile(saveConfig) - 写入到文件 - 耗时："
                + (System.currentTimeMillis() - start) + "ms");
    }

    private void savePreferences(byte[] data) {
        // Nothing is written for empty data, so any previous entry stays as it was.
        if (data.length == 0) {
            return;
        }
        //更新appUuid
        String appUuid = buildCacheKey();
        // The key goes in before the bytes, each with its own apply; for uuid "u1" and versionCode
        // 120 the key is "u1_120".
        PreferenceFactory.getInstance().getPreference(CACHE_PREFERENCE_NAME).put(APP_UUID_KEY, appUuid).apply();
        PreferenceFactory.getInstance().getPreference(CACHE_PREFERENCE_NAME).put(CONFIG_KEY, data).apply();
    }

    private String buildCacheKey() {
        return ShopInfoManager.getInstance().getUuid() + "_" + AppInfo.versionCode;
    }

    //获取最新配置
    private synchronized ConfigRespThrift loadFromFile() {
        long start = System.currentTimeMillis();
        String appUuid = PreferenceFactory.getInstance().getPreference(CACHE_PREFERENCE_NAME).get(APP_UUID_KEY, "");
        String appUuidNow = buildCacheKey();

        ConfigRespThrift configRespThrift = null;

        // An empty stored key, meaning nothing was saved or the cache was cleared, counts as a
        // mismatch too.
        if (StringUtils2.isEmpty(appUuid) || !appUuid.equals(appUuidNow)) {
            //缓存标识不一致，清空缓存
            clearConfigCache();
        } else {
            byte[] data = PreferenceFactory.getInstance().getPreference(CACHE_PREFERENCE_NAME).get(CONFIG_KEY, new byte[0]);
            // Missing bytes under a matching key give null without clearing anything.
            if (data != null && data.length != 0) {
                try {
                    configRespThrift = deserializeConfig(data);
                } catch (Exception e) {
                    // Bytes that fail to deserialize are removed so later reads do not fail on
                    // them again.
                    Logger2.logException(TAG, e);
                    clearConfigCache();
                }
            }
            Logger2.info("配置测速埋点", "loadFromFile() - 耗时：" + (System.currentTimeMillis() - start)  + "ms");
        }
        return configRespThrift;
    }
}
