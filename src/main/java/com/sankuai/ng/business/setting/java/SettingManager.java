/*
 * Keeps settings per namespace as Gson JSON objects in memory, seeds them from a cache file,
 * refreshes them from a remote settings service and serves typed lookups from them. loadCache
 * should run before a pull for a namespace, because it records the file that a changed result is
 * written back to. Every pull goes through pullSettings, whether called directly, through refresh
 * or from a polling executor. A result that differs from the cached one replaces the in-memory
 * object, notifies that namespace's listeners and rewrites the file. The getters read the same map
 * under a lock shared with that replace.
 */
package com.sankuai.ng.business.setting.java;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.ng.business.common.setting.SettingListener;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.NetworkConfig;
import com.sankuai.ng.common.threadpool.ExecutorFactory;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.FileUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SettingManager {

    private static final String TAG = "SettingManager";

    /**
     * Key under which the request config is registered with ApiClient and under which the service
     * is looked up again on each pull.
     */
    private static final String SETTINGS_KEY = "SETTINGS";

    /**
     * Appended after the namespace and an underscore to form the cache file name; see loadCache.
     */
    private static final String CACHE_FILE_SUFFIX = "settings.cache";

    private static final int MAX_RETRY_COUNT = 3;

    /**
     * Guards the replace in handleResult and the reads in the getters, so a getter's repeated map
     * lookups all see the same entry.
     */
    private Object lock = new Object();

    /**
     * Read when each request is built, so a change affects only later pulls.
     */
    private boolean testMode;

    /**
     * One failure counter shared by every namespace and pull; any success resets it, and so does
     * passing the limit.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Each list is copy-on-write, so handleResult can iterate it while listeners are being added
     * or removed.
     */
    private final Map<String, List<SettingListener>> listeners = new ConcurrentHashMap<>();

    /**
     * Cache file per namespace, filled only by loadCache.
     */
    private Map<String, File> cacheFiles = new HashMap<>();

    /**
     * Latest settings object per namespace, taken from the cache file or from the last pull result
     * that differed.
     */
    private volatile Map<String, JsonObject> settingsCache = new ConcurrentHashMap<>();

    /**
     * At most one polling executor per namespace; a new schedule shuts down and replaces the old
     * one.
     */
    private HashMap<String, ScheduledExecutorService> pollingExecutors = new HashMap<>();

    /**
     * volatile is needed so the double-checked read in getInstance never sees a half-built
     * instance.
     */
    private static volatile SettingManager instance;

    private SettingManager() {
    }

    public static SettingManager getInstance() {
        // The unsynchronized check avoids locking once the instance exists, and the second check
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SettingManager.class) {
                if (instance == null) {
                    instance = new SettingManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加监听
     *
     * @param namespace 命名空间
     * @param listener  监听对象
     */
    public void addListener(String namespace, SettingListener listener) {
        // The first listener for a namespace creates its list and later ones are appended, so
        // adding the same listener twice makes it notified twice.
        if (listeners.containsKey(namespace)) {
            listeners.get(namespace).add(listener);
        } else {
            listeners.putIfAbsent(namespace, new CopyOnWriteArrayList<SettingListener>());
            listeners.get(namespace).add(listener);
        }
    }

    /**
     * 移除监听
     *
     * @param namespace 命名空间
     * @param listener  监听对象
     */
    public void removeListener(String namespace, SettingListener listener) {
        // Unknown namespaces are ignored; remove drops one occurrence, and an emptied list stays
        // in the map.
        if (listeners.containsKey(namespace)) {
            listeners.get(namespace).remove(listener);
        }
    }

    /**
     * 设置测试环境
     *
     * @param isTest true:测试环境 false:正式环境
     * @return SettingManager
     */
    public SettingManager setTestMode(boolean isTest) {
        this.testMode = isTest;
        return this;
    }

    /**
     * 加载缓存文件
     *
     * @param namespace 命名空间
     * @return SettingManager
     */
    public SettingManager loadCache(String namespace, String cacheDir) {
        // For namespace "pos" this is the file "pos_settings.cache" inside cacheDir.
        File cacheFile = new File(cacheDir, namespace + "_" + CACHE_FILE_SUFFIX);

        // Recorded even when the file does not exist yet, so a later pull can create it.
        cacheFiles.put(namespace, cacheFile);

        if (FileUtils.isFileExists(cacheFile)) {
            String json = FileUtils.readFileToString(cacheFile);
            // A missing, empty or blank file, or text that does not parse as a JSON object, leaves
            // the in-memory entry unchanged; parse errors are swallowed.
            if (json != null && json.trim().length() > 0) {
                try {
                    settingsCache.put(namespace, new JsonParser().parse(json).getAsJsonObject());
                } catch (Exception ignore) {
                }
            }
        }
        return this;
    }

    @Deprecated
    public SettingManager setNamespace(String namespace) {
        // Has no effect beyond returning this.
        return this;
    }

    /**
     * Schedule polling task.
     *
     * @param namespace    命名空间
     * @param initialDelay the time to delay first execution
     * @param period       the period between successive executions
     * @param timeUnit     the time unit of the initialDelay and period parameters
     */
    public void schedulePolling(final String namespace, long initialDelay, long period, TimeUnit timeUnit) {
        // Shutting down the previous executor first keeps one polling executor per namespace, so
        // calling again with new timing replaces the old schedule.
        ScheduledExecutorService executor = pollingExecutors.get(namespace);
        if (executor != null) {
            executor.shutdown();
        }

        executor = ExecutorFactory.newScheduledExecutor("Horn-Fetcher-" + namespace);
        pollingExecutors.put(namespace, executor);

        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Each tick is a pull with null params: first after initialDelay, then once every
                // period.
                refresh(namespace);
            }
        }, initialDelay, period, timeUnit);
    }

    /**
     * Uses the same executor slot as schedulePolling, so for one namespace the two methods replace
     * each other's schedule; every tick sends the same params map.
     */
    public void schedulePollingWithParams(final String namespace, final Map<String, Object> params, long initialDelay, long period, TimeUnit timeUnit) {
        ScheduledExecutorService executor = pollingExecutors.get(namespace);
        if (executor != null) {
            executor.shutdown();
        }

        executor = ExecutorFactory.newScheduledExecutor("Horn-Fetcher-" + namespace);
        pollingExecutors.put(namespace, executor);

        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                pullSettings(namespace, params);
            }
        }, initialDelay, period, timeUnit);
    }

    /**
     * 刷新缓存
     */
    public void refresh(String namespace) {
        pullSettings(namespace, null);
    }

    /**
     * 拉取配置
     *
     * @param namespace 命名空间
     * @param params    请求参数
     */
    public void pullSettings(final String namespace, final Map<String, Object> params) {
        Logger2.info(TAG, "pull settings start");
        // A fresh provider is registered under SETTINGS_KEY on every pull, before the service is
        // looked up.
        SettingRequestProvider configProvider = new SettingRequestProvider();
        ApiClient.register(SETTINGS_KEY, new NetworkConfig(configProvider));
        ApiClient.getService(SETTINGS_KEY, GoodsStockSynchronizer.class)
                .getSettings(namespace, testMode ? "android_test" : "android", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(JsonObject data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.info(TAG, "pull settings error, exception = " + StringUtils2.throwableToString(e));
                        // 失败后重试，超过次数后重置计数
                        if (retryCount.getAndIncrement() < MAX_RETRY_COUNT) {
                            pullSettings(namespace, params);
                        } else {
                            retryCount.set(0);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(JsonObject data) {
                        Logger2.info(TAG, "pull settings complete, data = " + (data != null ? data.toString() : "null"));
                        // Any success clears the failure count.
                        retryCount.set(0);
                        // Only a result that differs from the cached object under Gson's
                        // structural equals is applied, so an identical poll result notifies no
                        // one and writes no file.
                        if (settingsCache.get(namespace) == null || !settingsCache.get(namespace).equals(data)) {
                            synchronized (lock) {
                                // Done under the getters' lock, so a getter cannot see the entry
                                // change between its check and its read.
                                settingsCache.put(namespace, data);
                            }
                            // Listeners run after the new object is in the map, so they can read
                            // it through the getters.
                            if (!CollectionUtils2.isEmpty(listeners.get(namespace))) {
                                for (SettingListener listener : listeners.get(namespace)) {
                                    listener.onSettingChanged();
                                }
                            }
                            // The new JSON text goes to the file recorded by loadCache only after
                            // the listeners have run, so the next loadCache starts from this
                            // result.
                            if (null != settingsCache.get(namespace) && FileUtils.createOrExistsFile(cacheFiles.get(namespace))) {
                                FileUtils.writeFileFromString(cacheFiles.get(namespace), settingsCache.get(namespace).toString(), false);
                            }
                        }
                    }
                });
    }

    /**
     * 获取String类型配置
     *
     * @param namespace    命名空间
     * @param key          设置key
     * @param defaultValue 默认值
     * @return String类型配置
     */
    public String getString(String namespace, String key, String defaultValue) {
        // A null or blank key throws even when the namespace has no settings; a missing namespace
        // or key returns defaultValue.
        if (key == null || key.trim().length() == 0) {
            throw new IllegalArgumentException("key is illegal");
        }
        synchronized (lock) {
            if (settingsCache.get(namespace) != null && settingsCache.get(namespace).has(key)) {
                // Gson converts primitives to text, but a value stored as a JSON object makes
                // getAsString throw instead of returning the default.
                return settingsCache.get(namespace).get(key).getAsString();
            }
            return defaultValue;
        }
    }

    /**
     * 获取Boolean类型配置
     *
     * @param namespace    命名空间
     * @param key          设置key
     * @param defaultValue 默认值
     * @return Boolean类型配置
     */
    public boolean getBoolean(String namespace, String key, boolean defaultValue) {
        if (key == null || key.trim().length() == 0) {
            throw new IllegalArgumentException("key is illegal");
        }
        synchronized (lock) {
            if (settingsCache.get(namespace) != null && settingsCache.get(namespace).has(key)) {
                // A string value is parsed, so "true" gives true and any other string, including
                // "1", gives false rather than defaultValue.
                return settingsCache.get(namespace).get(key).getAsBoolean();
            }
            return defaultValue;
        }
    }

    /**
     * 获取Int类型配置
     *
     * @param namespace    命名空间
     * @param key          设置key
     * @param defaultValue 默认值
     * @return Int类型配置
     */
    public int getInt(String namespace, String key, int defaultValue) {
        if (key == null || key.trim().length() == 0) {
            throw new IllegalArgumentException("key is illegal");
        }
        synchronized (lock) {
            if (settingsCache.get(namespace) != null && settingsCache.get(namespace).has(key)) {
                // A numeric string such as "12" becomes 12; text that is not an integer throws
                // NumberFormatException instead of returning defaultValue.
                return settingsCache.get(namespace).get(key).getAsInt();
            }
            return defaultValue;
        }
    }

    /**
     * 获取JsonObject类型配置
     *
     * @param namespace 命名空间
     * @param key       设置key
     * @return JsonObject类型配置
     */
    public JsonObject getJsonObject(String namespace, String key) {
        if (key == null || key.trim().length() == 0) {
            throw new IllegalArgumentException("key is illegal");
        }
        synchronized (lock) {
            // Unlike the primitive getters there is no default here: a missing namespace or key
            // gives null.
            if (settingsCache.get(namespace) == null) {
                return null;
            } else {
                if (settingsCache.get(namespace).has(key)) {
                    // A value that is not a JSON object throws instead of giving null.
                    return settingsCache.get(namespace).get(key).getAsJsonObject();
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * 获取JsonArray类型配置
     *
     * @param namespace 命名空间
     * @param key       设置key
     * @return JsonArray类型配置
     */
    public JsonArray getJsonArray(String namespace, String key) {
        if (key == null || key.trim().length() == 0) {
            throw new IllegalArgumentException("key is illegal");
        }
        synchronized (lock) {
            if (settingsCache.get(namespace) == null) {
                return null;
            } else {
                if (settingsCache.get(namespace).has(key)) {
                    // A value that is not a JSON array throws instead of giving null.
                    return settingsCache.get(namespace).get(key).getAsJsonArray();
                } else {
                    return null;
                }
            }
        }
    }

}
