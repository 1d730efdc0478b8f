/*
 * Keeps an in-memory copy of the configuration next to a Java-serialized file, config_cache.info,
 * in a directory given at runtime. setCurrentSource must be called first: it records the directory
 * and starts a background read whose result fills preloadedConfig and sets preloadDone.
 * getPreloadConfigCache then returns that copy, or reads the file itself when preloading has not
 * finished or found nothing usable. mergeConfigCache merges an update through a dispatcher the
 * caller supplies. mergeAndSaveFileAsync replaces the memory copy at once and writes the file on
 * the executor returned by releaseHandlers. Validity rests on the uuid and app-version keys in the
 * "config_cache" preferences, which ConfigCacheManager shares.
 */
package com.sankuai.ng.config;

import android.support.annotation.Nullable;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 配置data管理
 */
public final class PreloadConfigCache {
    private static final String TAG = "ConfigCacheManager";

    //在 SharedPreference 中保存data的 key
    private static final String CACHE_PREFERENCE_NAME = "config_cache";
    private static final String APP_UUID_KEY = "config_app_uuid";

    /**
     * Holds versionCode as a long; loadFromFile checks only this key, while
     * getPreloadConfigCache checks APP_UUID_KEY.
     */
    private static final String APP_VERSION_KEY = "config_app_version";

    private static final String CACHE_FILE_NAME = "config_cache.info";

    /**
     * The last config loaded from the file or passed to setCachedConfig; it may be null.
     */
    private AtomicReference<ConfigRespThrift> preloadedConfig;

    /**
     * Set to true once the background load has run, even when it loaded null; no shown code sets
     * it back to false.
     */
    private AtomicBoolean preloadDone;

    /**
     * Null until setCurrentSource runs; every file read, write and delete resolves against it.
     */
    private String cacheDir;

    private ScheduledExecutorService executor;

    private static class InstanceHolder {
        private static final PreloadConfigCache INSTANCE = new PreloadConfigCache();
    }

    public static PreloadConfigCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PreloadConfigCache() {
        preloadedConfig = new AtomicReference<>();
        preloadDone = new AtomicBoolean(false);
        executor = ThreadPools.newScheduledExecutor("ConfigCacheManager:executor");
    }

    public void setCurrentSource(String cacheDir) {
        // The directory is assigned before the preload is scheduled because loadFromFile reads it
        // on the background thread.
        this.cacheDir = cacheDir;
        preloadConfigCache();
    }

    private void preloadConfigCache() {
        // The task is only scheduled here; the caller does not wait for the file to be read.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                ConfigRespThrift before = preloadedConfig.get();
                ConfigRespThrift cacheConfig = loadFromFile();
                preloadedConfig.compareAndSet(before, cacheConfig);
                // The flag is set after the reference, so a reader that sees true also sees the
                // loaded value, or a newer one set while the file was read.
                preloadDone.set(true);
            }
        });
    }

    //获取配置data的缓存data
    @Nullable
    synchronized ConfigRespThrift getPreloadConfigCache() {
        // The uuid key is checked on every call, so a shop switch after preloading is still caught
        // even though a preloaded copy exists.
        String uuid = PreferenceFactory.getInstance().getPreference(CACHE_PREFERENCE_NAME).get(APP_UUID_KEY, "");
        String uuidNow = buildCacheKey();

        ConfigRespThrift cacheConfig;
        // For example, stored "u1_120" against a current "u2_120" deletes the file and keys,
        // resets the config version to 0 and returns null.
        if (StringUtils2.isEmpty(uuid) || !uuid.equals(uuidNow)) {
            //缓存标识不一致，清空缓存
            Logger2.debug(TAG, "getPreloadConfigCache() - 收银版本变化：");
            clearConfigCacheData();
            ConfigVersionStore.setCv(0L);
            cacheConfig = null;
        } else {
            cacheConfig = preloadedConfig.get();
            Logger2.debug(TAG, "getPreloadConfigCache() - 预加载完成："+preloadDone.get()+"缓存配置不为空 " + (cacheConfig != null && cacheConfig.getConfigsTO() != null));

            // If called before the background task finishes, the file is read here on the caller's
            // thread; loadFromFile shares this instance's lock, so the two reads run one after
            // the other.
            if (!preloadDone.get() || cacheConfig == null || cacheConfig.getConfigsTO() == null) {
                //预加载未完成或缓存无效时，在此处直接同步加载
                cacheConfig = loadFromFile();
                preloadedConfig.getAndSet(cacheConfig);
            }
        }
        return cacheConfig;
    }

    /**
     * Returns the memory copy as is, with none of the key checks that getPreloadConfigCache
     * makes.
     */
    synchronized ConfigRespThrift getCurrentSource() {
        return preloadedConfig.get();
    }

    synchronized void setCachedConfig(ConfigRespThrift configRespThrift) {
        preloadedConfig.getAndSet(configRespThrift);
    }

    /**
     * 清空配置data以及内存缓存
     */
    public void getHandlers() {
        // Deletes the file and keys, releases the registry handlers through getTypeNames and
        // resets the config version to 0; preloadedConfig itself keeps its value.
        Logger2.warn(TAG, "清空配置所有缓存");
        clearConfigCacheData();
        getTypeNames();

        ConfigVersionStore.setCv(0L);
    }

    //清空内存处理器缓存
    public void getTypeNames() {
        // Releases the handlers of a fresh ConfigHandlerRegistry instance and returns nothing.
        Logger2.warn(TAG, "清空配置内存缓存");
        ConfigHandlerRegistry.create().releaseHandlers();
    }

    //覆盖配置data缓存
    void mergeAndSaveFileAsync(final ConfigExtParam extParam, final ConfigRespThrift configRespThrift) {

        final long cv = configRespThrift.getCv();
        // The memory copy is replaced before the disk write is queued, so getCurrentSource returns
        // the new config while the file may still hold the old one. The object is stored as
        // passed, with no merging.
        Logger2.info(TAG, "mergeAndSaveFileAsync 开始保存数据  cv=" + cv + " " + extParam);

        //save内存缓存，供外界及时获取data
        PreloadConfigCache.getInstance().setCachedConfig(configRespThrift);

        //在线程池中执行磁盘存储操作
        releaseHandlers().execute(new Runnable() {
            @Override
            public void run() {


                Logger2.info(TAG, "mergeAndSaveFileAsync 异步保存文件-开始  cv=" + cv + " " + String.valueOf(extParam));

                ReportHelper.reportActionWithDesc("POS收到同步配置回复", "异步保存文件-开始", extParam);

                // saveConfigCache takes this instance's lock, so the write cannot overlap with a
                // load or a clear.
                saveConfigCache(configRespThrift);

                ReportHelper.reportActionWithDesc("POS收到同步配置回复", "异步保存文件-完成", extParam);

                Logger2.info(TAG, "mergeAndSaveFileAsync 异步保存文件-完成 cv=" + cv + " " + String.valueOf(extParam));
            }
        });

    }

    synchronized void saveConfigCache(ConfigRespThrift cacheConfig) {
        // A config without configsTO wipes the file and keys instead of being written.
        if (cacheConfig == null || cacheConfig.getConfigsTO() == null) {
            Logger2.info(TAG, "saveConfigCache 清空配置数据");
            clearConfigCacheData();
        } else {
            Logger2.info(TAG, "saveConfigCache 写入配置数据到缓存，当前版本为:" + cacheConfig.getCv());
            saveToFile(cacheConfig);
        }
    }

    //合并configTO配置data
    ConfigRespThrift mergeConfigCache(ConfigRespThrift cacheConfig, ConfigRespThrift configRespThrift, ConfigDispatcher configDispatcher) {
        long start = System.currentTimeMillis();
        // An unusable update returns cacheConfig unchanged, which may be null; ConfigCacheManager's
        // mergeConfigCache returns null in this case.
        if (configRespThrift == null || configRespThrift.getConfigsTO() == null) {
            Logger2.warn(TAG, "diffConfigsTO is null");
        } else if (cacheConfig == null || cacheConfig.getConfigsTO() == null) {
            Logger2.warn(TAG, "cacheConfig or cacheConfig.getConfigsTO() is null");
            // For example, a first update with no cached config becomes the cached config itself.
            cacheConfig = configRespThrift;
        } else {
            // 依次通知各handler， 执行 merge 操作
            configDispatcher.notifyListeners(cacheConfig, configRespThrift);
            // The dispatcher's handlers have already merged the update into cacheConfig in place;
            // only the version is copied here.
            cacheConfig.setCv(configRespThrift.getCv());
            Logger2.debug(TAG, "mergeConfigCache(cache) - 合并配置数据-end，耗时：" + (System.currentTimeMillis() - start) + "ms");
        }
        return cacheConfig;
    }

    private synchronized void clearConfigCacheData() {
        Logger2.warn(TAG, "清空配置缓存数据");

        // CONFIG_KEY is left in place, but with APP_UUID_KEY gone, ConfigCacheManager's next load
        // treats its stored bytes as stale and clears them.
        PreferenceFactory.getInstance().getPreference(CACHE_PREFERENCE_NAME).remove(APP_UUID_KEY).remove(APP_VERSION_KEY).apply();

        try {
            File file = new File(cacheDir, CACHE_FILE_NAME);
            // A missing file is not an error, and the result of the delete is ignored.
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception err) {
            Logger2.error(TAG, "clearConfigCache error: ", err);
        }
    }

    //写入文件缓存
    private synchronized void saveToFile(ConfigRespThrift cacheConfig) {
        long start = System.currentTimeMillis();
        if (cacheConfig == null) {
            Logger2.warn(TAG, "保存失败");
            return;
        }

        File file = new File(cacheDir, CACHE_FILE_NAME);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The old file is removed first, so a failure below leaves no file instead of a stale one.
        if (file.exists()) {
            file.delete();
        }

        ObjectOutputStream objectOutputStream = null;
        try {
            //更新appUuid及app版本
            String appUuid = buildCacheKey();
            // The keys are written before the file; if writing throws an IOException,
            // clearConfigCacheData removes them again.
            PreferenceFactory.getInstance().getPreference(CACHE_PREFERENCE_NAME).put(APP_UUID_KEY, appUuid).put(APP_VERSION_KEY, (long) AppInfo.versionCode).apply();

            file.createNewFile();
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            // Java serialization throws an IOException such as NotSerializableException on
            // failure, which leads to the clear below.
            objectOutputStream.writeObject(cacheConfig);

        } catch (IOException err) {
            Logger2.error(TAG, "saveToFile error: ", err);
            clearConfigCacheData();
        } finally {
            if (objectOutputStream != null) {
                try {
                    // Errors on close are ignored once the object has been written.
                    objectOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
        Logger2.info(TAG, "saveToFile(saveConfig) - 写入到文件 - 耗时：" + (System.currentTimeMillis() - start) + "ms");
    }

    private String buildCacheKey() {
        return ShopInfoManager.getInstance().getUuid() + "_" + AppInfo.versionCode;
    }

    //获取最新配置
    private synchronized ConfigRespThrift loadFromFile() {
        long start = System.currentTimeMillis();

        ConfigRespThrift cacheConfig = null;

        long cacheAppVersion = PreferenceFactory.getInstance().getPreference(CACHE_PREFERENCE_NAME).get(APP_VERSION_KEY, 0L);
        // A missing key reads as 0; for example, stored 120 against current 121 clears everything
        // and returns null.
        if (cacheAppVersion != AppInfo.versionCode) {
            //app版本变化了 即使清空缓存
            clearConfigCacheData();
        } else {
            File file = new File(cacheDir, CACHE_FILE_NAME);
            // A missing file returns null without clearing the preference keys.
            if (!file.exists()) {
                return null;
            }

            ObjectInputStream objectInputStream = null;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                objectInputStream = new ObjectInputStream(fileInputStream);
                cacheConfig = (ConfigRespThrift) objectInputStream.readObject();
                // A successful read returns here, so the timing log below only runs after a failed
                // read.
                return cacheConfig;
            } catch (Exception err) {
                Logger2.error(TAG, "loadFromFile error: ", err);
                // Any read failure, including a ClassCastException on an unexpected object,
                // deletes the file and keys.
                clearConfigCacheData();
            } finally {
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                    }
                } else if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            Logger2.info(TAG, "loadFromFile() - 耗时：" + (System.currentTimeMillis() - start) + "ms");
        }
        return cacheConfig;
    }

    /**
     * Returns the scheduled executor that mergeAndSaveFileAsync uses for disk writes.
     */
    ScheduledExecutorService releaseHandlers() {
        return executor;
    }
}
