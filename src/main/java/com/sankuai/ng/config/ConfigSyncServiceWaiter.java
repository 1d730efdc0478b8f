/*
 * Serves configuration sync for the waiter-side app under the "config-sync-waiter" key, sharing
 * ConfigVersionStore and ConfigSyncManager with the main sync service. Init runs a WAITER_INIT
 * sync tagged with a trace id, then starts IConfigSPI listening once that sync completes.
 * Later refreshes use WAITER_UPDATE with no ext param. Reset clears the cache through the
 * assistant-aware path only.
 */
package com.sankuai.ng.config;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.config.interfaces.IConfigSPI;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;

@ServiceInterface(interfaceClass = IConfigSyncServiceWaiter.class, key = "config-sync-waiter")
public class ConfigSyncServiceWaiter implements IConfigSyncServiceWaiter {

    /**
     * Uses the same tag as ConfigSyncService, so log lines from both classes are filed together.
     */
    private static final String TAG = "ConfigSyncService";

    @Override
    public long getConfigVersion() {
        return ConfigVersionStore.getCv();
    }

    @Override
    public void resetConfig() {
        Logger2.info(TAG, "重置config");
        // Unlike the main service's reset, this touches neither the plain clearAllCache nor
        // PreloadConfigCache.
        ConfigCacheManager.getInstance().clearAllCacheWithAssistant();
    }

    @Override
    public Flowable<Integer> startWaiterInit() {
        // An empty trace id. This path has no update flag at all, unlike the main service's init.
        return initWaiterConfig("");
    }

    @Override
    public Flowable<Integer> initWaiterConfig(String traceId) {
        ConfigExtParam configExtParam = new ConfigExtParam();
        configExtParam.traceId = traceId;
        Logger2.info(TAG, "启动拉配置流程" + traceId);
        return ConfigSyncManager.getInstance().syncConfig(ConfigSyncType.WAITER_INIT, configExtParam)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The exception is caught so that a failure to start the listener is only
                        // logged and does not reach the sync's subscriber from inside the Action.
                        try {
                            IConfigSPI configSPI = ServiceLocator.getService(IConfigSPI.class);
                            if (configSPI != null) {
                                configSPI.startListening();
                                Logger2.info(TAG, "绑定ConfigNotMatchEven监听启动");
                            }
                        } catch (Exception e) {
                            Logger2.exception(TAG, e);
                        }
                    }
                });
    }

    @Override
    public Flowable<Integer> startWaiterUpdate() {
        return ConfigSyncManager.getInstance().syncConfig(ConfigSyncType.WAITER_UPDATE, null);
    }

    @Override
    public void stopSync() {
        // Delegates only to ConfigSyncManager.preloadConfig.
        ConfigSyncManager.getInstance().preloadConfig();
    }
}
