/*
 * Config source whose items come from another process: the constructor queues onInitialize then
 * onPullConfig on a worker, and subclasses pass what they receive to dispatchReceivedConfigs,
 * which adds each entry as an item, with callback, on the same worker.
 */
package com.sankuai.peripheral.config;

import com.sankuai.peripheral.util.CollectionUtil;
import com.sankuai.peripheral.util.InterruptibleTask;
import com.sankuai.peripheral.util.ThreadPools;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 客户端配置同步器，通过跨进程通信从服务端同步静态配置
 */
public abstract class IpcSyncClient extends ConfigSource {
    static final String TAG = "ConfigIpcSyncClient";
    private final Executor workExecutor = ThreadPools.newCachedCountingExecutor(TAG, 2000L);

    public IpcSyncClient() {
        // Both steps run in one task in this order, so setup finishes before the pull is sent.
        workExecutor.execute(new InterruptibleTask() {
            @Override
            protected void runTask() throws InterruptedException {
                // 启动IPC配置同步器
                PeriLogger.log(TAG, "Init ConfigIpcSyncClient...");
                onInitialize();

                // 开始同步配置
                PeriLogger.log(TAG, "Pull config...");
                onPullConfig();
            }
        });
    }

    protected final void dispatchReceivedConfigs(final Map<String, String> configMap) {
        PeriLogger.log(TAG, "ConfigIpcSyncClient receive configMap:" + CollectionUtil.mapToString(configMap));
        workExecutor.execute(new InterruptibleTask() {
            @Override
            protected void runTask() throws InterruptedException {
                // Each received entry gets priority 8, the value of PRIORITY_DEFAULT; entries with
                // null or empty values are dropped by addItem.
                for (Map.Entry<String, String> entry : configMap.entrySet()) {
                    // addItem是存到集合，所以直接往里添
                    addItem(new ConfigItem(entry.getKey(), 8, entry.getValue()), true);
                }
            }
        });
    }

    /**
     * 开始初始化
     */
    protected abstract void onInitialize();

    /**
     * 开始拉取配置
     */
    protected abstract void onPullConfig();
}
