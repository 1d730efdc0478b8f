/*
 * Holds a set of config sources and answers each key with the highest-priority item among them. A
 * static block registers the local and advanced properties files when the config directory is
 * available, then the manual and default sources, then two optional classes loaded by reflection.
 * Sources report new items through one shared callback, which compares them with what each key's
 * listener record last saw and, when the value should change, notifies the weakly held listeners
 * on a separate executor. Shared state is guarded by the ConfigCenter class lock, taken by the
 * static synchronized methods and by the callback.
 */
package com.sankuai.peripheral.config;

import com.sankuai.peripheral.util.InterruptibleTask;
import com.sankuai.peripheral.util.ObjectUtils2;
import com.sankuai.peripheral.util.StringUtil2;
import com.sankuai.peripheral.util.ThreadPools;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * 静态配置中心，支持动态配置变化分发
 */

public class ConfigCenter {
    /**
     * 本地配置等级
     */
    public static final int PRIORITY_LOCAL = 4;
    /**
     * 默认配置等级
     */
    public static final int PRIORITY_DEFAULT = 8;

    /**
     * 高级配置
     */
    public static final int PRIORITY_ADVANCE = 16;
    /**
     * 等级最低的配置
     */
    public static final int PRIORITY_REMOTE = 2;
    private static final String TAG = "ConfigCenter";
    private static final String LOCAL_FILE_NAME = "peripheral.properties";
    private static final String ADVANCE_FILE_NAME = "advance-peripheral.properties";
    // 监听者监听的key对应record
    private static final Map<String, ListenerRecord> listenerRecords = new HashMap<>();
    // 配置源集合
    private static final Set<ConfigSource> sources = new HashSet<>();
    // 配置源回调
    private static final ConfigSourceCallbackImpl sourceCallback = new ConfigSourceCallbackImpl();
    // 默认配置源，负责存储注册监听时传入的默认配置
    private static final DefaultConfigSource defaultSource = new DefaultConfigSource(PRIORITY_REMOTE);
    // 手动配置源
    private static final ManualConfigSource manualSource = new ManualConfigSource();
    // 通知线程池
    private static final Executor notifyExecutor = ThreadPools.newCachedCountingExecutor("CfgNotifier", 3000L);

    static {
        // If the directory lookup throws, the error is swallowed and neither properties file is
        // registered; each file that fails to load is skipped on its own with a log.
        File localDir = null;
        // 1.注册本地配置
        try {
            localDir = ConfigDirectory.getDirectory();
        } catch (Throwable ignored) {
        } finally {
            if (localDir != null) {
                try {
                    //本地配置
                    File localFile = new File(localDir, LOCAL_FILE_NAME);
                    registerSource(new PropertiesConfigSource(localFile.getAbsolutePath(), PRIORITY_LOCAL));
                } catch (Exception e) {
                    PeriLogger.log(TAG, "Local properties loading error.", e);
                }

                try {
                    //高级配置
                    File localAdvanceFile = new File(localDir, ADVANCE_FILE_NAME);
                    registerSource(new PropertiesConfigSource(localAdvanceFile.getAbsolutePath(),
                            PRIORITY_ADVANCE));
                } catch (Exception e) {
                    PeriLogger.log(TAG, "Advance local properties loading error.", e);
                }
            }
        }

        // 2.注册手动配置源
        registerSource(manualSource);
        // 3.注册默认配置源
        registerSource(defaultSource);
        // 4.按需接入配置中心
        try {
            // The extra source and the debug module are loaded by class name and skipped with a
            // printed stack trace when absent or failing; the debug instance is not kept.
            registerSource((ConfigSource) Class.forName("com.sankuai.peripheral.config.HornSource").newInstance());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 添加Debug调试模块
        try {
            Class.forName("com.sankuai.peripheral.config.DebugServer").newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private ConfigCenter() {
        // Throwing here stops even reflective instantiation.
        throw new UnsupportedOperationException("This is a utility class!");
    }

    /**
     * 注册配置源，重复注册无效
     *
     * @param source 配置源
     */
    public static synchronized void registerSource(ConfigSource source) {
        // Logging runs before the null check; sources is a HashSet, so a source equal to one
        // already present is not added again, though its callback is still set to the shared one.
        PeriLogger.log(TAG, "registerSource -> " + source);
        ObjectUtils2.requireNonNull(source, "source is null!");
        sources.add(source);
        source.setCallback(sourceCallback);
    }

    /**
     * 注册配置监听器
     *
     * @param key  监听key
     * @param defaultConfig 默认配置
     * @param listener    监听器
     * @return 当前加载的有效配置
     */
    public static synchronized String registerListener(String key,
                                                       String defaultConfig,
                                                       ConfigListener listener) {
        PeriLogger.log(TAG, "registerListener -> " + "key = " + key + ", defaultConfig = " + defaultConfig + ", listener = " + listener);
        StringUtil2.requireNonEmpty(key, "key is empty!");
        ObjectUtils2.requireNonNull(listener, "listener is null!");

        // 注册监听
        ListenerRecord record = listenerRecords.get(key);
        // One record per key gathers every listener for that key.
        if (record == null) {
            record = new ListenerRecord(key);
            listenerRecords.put(key, record);
        }
        // Only a WeakReference is kept, so a listener with no other strong reference disappears
        // and is pruned during a later notification.
        record.listeners.add(new WeakReference<>(listener));

        // A null default leaves defaultSource untouched; IpcSyncServer registers this way.
        if (defaultConfig != null) {
            defaultSource.putConfig(key, defaultConfig);
        }

        // 返回最佳可用配置
        ConfigItem item = findBestConfig(key);
        String bestConfig = null;
        // The record is seeded with the current best value and priority so the callback can
        // compare later items against it; when no source has the key, the record keeps a null
        // value and Integer.MIN_VALUE, and the next item for the key always notifies.
        if (item != null) {
            record.value = item.value;
            record.priority = item.priority;
            bestConfig = item.value;
        }
        return bestConfig;
    }

    /**
     * 设置配置
     *
     * @param key 配置key
     * @param config key对应的配置
     */
    public static synchronized void setConfig(String key, String config) {
        PeriLogger.log(TAG, "setConfig -> " + "key = " + key + ", config = " + config);
        // PRIORITY_DEFAULT is 8, above PRIORITY_LOCAL 4 and PRIORITY_REMOTE 2 and below
        // PRIORITY_ADVANCE 16.
        manualSource.setConfig(key, PRIORITY_DEFAULT, config);
    }

    /**
     * 设置配置
     *
     * @param key 配置key
     * @param priority 配置优先级
     * @param config key对应的配置
     */
    public static synchronized void setConfigWithPriority(String key, int priority, String config) {
        PeriLogger.log(TAG, "setConfig -> " + "key = " + key + ", priority = " + priority + ", config = " + config);
        manualSource.setConfig(key, priority, config);
    }

    /**
     * 获取key对应的配置
     *
     * @param key 获取key配置
     * @return key对应的配置
     */
    public static synchronized String getConfig(String key) {
        PeriLogger.log(TAG, "getConfig -> " + "key = " + key);
        ConfigItem item = findBestConfig(key);
        return item != null ? item.value : null;
    }

    /**
     * Picks the item with the strictly highest priority across all sources, skipping sources
     * without the key; on equal priority the first item met wins, which depends on HashSet
     * iteration order. E.g. items at 4 and 8 give the one at 8, and null comes back only when no
     * source has the key.
     */
    private static ConfigItem findBestConfig(String key) {
        ConfigItem result = null;

        for (ConfigSource source : sources) {
            ConfigItem item = source.findItem(key);


            // 若已经找到配置，根据强规则排除不需要的配置
            if (result != null) {

                if (item == null) {
                    // 1.不可用
                    continue;
                }

                if (result.priority >= item.priority) {
                    // 2.优先级不更高
                    continue;
                }
            }

            result = item;
        }

        return result;
    }

    /**
     * 监听注册记录
     */
    private static class ListenerRecord {
        final String key;
        List<WeakReference<ConfigListener>> listeners;
        /**
         * value and priority mirror the last config seeded or delivered for this key; the
         * MIN_VALUE default means none yet.
         */
        String value;
        // 默认值
        int priority = Integer.MIN_VALUE;

        public ListenerRecord(String key) {
            this.key = key;
            listeners = new LinkedList<>();
        }
    }

    private static class ConfigSourceCallbackImpl implements ConfigSource.ItemCallback {

        @Override
        public void onItemAdded(ConfigItem item) {
            synchronized (ConfigCenter.class) {


                // Items for keys nobody listens to are ignored here; findBestConfig still finds
                // them later.
                ListenerRecord record = listenerRecords.get(item.key);
                if (record != null) {
                    boolean notify = false;
                    int oldPriority = record.priority;
                    String oldValue = record.value;
                    int newPriority = item.priority;
                    // With no value yet, notify; a different value at equal or higher priority
                    // notifies; the same value at equal or higher priority only raises the stored
                    // priority; anything at lower priority is ignored. E.g. with "a" at 4, "b" at
                    // 2 is ignored, "b" at 8 notifies, and "a" at 16 silently lifts the priority
                    // to 16.
                    String newValue = item.value;

                    // 强更新规则
                    if (oldValue == null || (!StringUtil2.equalsNullSafe(newValue, oldValue)
                            && newPriority >= oldPriority)) {
                        // 1.旧配置被新配置更高/等优先级覆盖
                        notify = true;
                    } else if (StringUtil2.equalsNullSafe(newValue, oldValue)
                            && newPriority >= oldPriority) {
                        // 2.提权配置比值
                        // 提升优先级但不需要通知回调
                        record.priority = newPriority;
                    }

                    // The record is updated before dispatch so the queued task reads the new
                    // value.
                    if (notify) {
                        record.priority = newPriority;
                        record.value = item.value;
                        notifyListeners(record);
                    }
                }
            }
        }

        private void notifyListeners(final ListenerRecord record) {
            // 通知监听者新配置
            notifyExecutor.execute(new InterruptibleTask() {
                @Override
                protected void runTask() throws InterruptedException {
                    List<ConfigListener> targets = new ArrayList<>();
                    String value;
                    synchronized (ConfigCenter.class) {
                        // The value is read when the task runs, not when it was queued, so two
                        // quick changes can both deliver the latest value; dead weak references
                        // are removed while the lock is held.
                        value = record.value;
                        Iterator<WeakReference<ConfigListener>> iterator = record.listeners.iterator();
                        while (iterator.hasNext()) {
                            ConfigListener listener = iterator.next().get();
                            if (listener != null) {
                                targets.add(listener);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                    // Listeners are called outside the lock, on a notifyExecutor thread, so their
                    // code runs without holding the ConfigCenter lock.
                    for (ConfigListener listener : targets) {
                        listener.onConfigChanged(record.key, value);
                    }
                }
            });
        }
    }
}
