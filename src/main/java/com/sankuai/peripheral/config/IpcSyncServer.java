/*
 * Publishes a fixed set of ConfigCenter keys to other processes. The constructor, on a worker,
 * registers this object as listener for each key and then calls onInit; afterwards each change of
 * one key is sent alone through onConfigsReady, and pullAllConfigs sends the current value of
 * every key together.
 */
package com.sankuai.peripheral.config;

import com.sankuai.peripheral.annotation.NotNull;
import com.sankuai.peripheral.util.InterruptibleTask;
import com.sankuai.peripheral.util.ThreadPools;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * 服务端配置同步器，通过跨进程通信将静态配置推送到客户端
 */
public abstract class IpcSyncServer implements ConfigListener {
    static final String TAG = "ConfigIpcSyncServer";
    private final Executor workExecutor = ThreadPools.newCachedCountingExecutor(TAG, 5000L);

    protected final Set<String> configKeys;

    IpcSyncServer(Set<String> configKeys) {
        this.configKeys = configKeys;
        workExecutor.execute(new InterruptibleTask() {
            @Override
            protected void runTask() throws InterruptedException {
                // ConfigCenter keeps only a weak reference to this listener, so changes stop
                // arriving once nothing else references the server; the value registerListener
                // returns is unused, so nothing is pushed until a change or a pull.
                pushAllKeys();
                onInit();
            }
        });
    }

    private void pushAllKeys() {
        for (String key : configKeys) {
            // A null default leaves ConfigCenter's default source unchanged.
            ConfigCenter.registerListener(key, null, this);
        }
    }

    @Override
    public void onConfigChanged(final String key, final String config) {
        workExecutor.execute(new InterruptibleTask() {
            @Override
            protected void runTask() throws InterruptedException {
                // Each change is handed over alone as an immutable single-entry map.
                onConfigsReady(Collections.singletonMap(key, config));
            }
        });
    }

    protected void pullAllConfigs() {
        workExecutor.execute(new InterruptibleTask() {
            @Override
            protected void runTask() throws InterruptedException {
                Map<String, String> configMap = new HashMap<>();
                for (String key : configKeys) {
                    // getConfig returns null for keys no source has, so the map can hold null
                    // values.
                    configMap.put(key, ConfigCenter.getConfig(key));
                }
                onConfigsReady(configMap);
            }
        });
    }

    /**
     * 开始初始化
     */
    protected abstract void onInit();

    /**
     * 推送配置
     */
    protected abstract void onConfigsReady(@NotNull Map<String, String> configMap);
}
