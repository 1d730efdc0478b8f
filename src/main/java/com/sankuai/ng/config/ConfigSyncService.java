/*
 * Serves configuration sync for the main app under the "config-sync" key. Each sync entry point
 * passes a ConfigSyncType and an optional ConfigExtParam to the ConfigSyncManager singleton, and
 * returns its stream unchanged except on the init path. On that path the caller's trace id goes
 * into the ConfigExtParam, and the update flag is set only when the caller asks for it and the
 * "fast_relogin" setting allows it. An Action attached with doOnComplete then logs the pull time and hands
 * listener start-up to another thread. Version reads and cache resets go to ConfigVersionStore,
 * ConfigCacheManager and PreloadConfigCache.
 */
package com.sankuai.ng.config;

import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.config.interfaces.IConfigSPI;
import com.sankuai.ng.config.interfaces.IConfigSyncService;

import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 配置中心数据同步外部服务，提供配置与外部交互的接口和能力
 */
@ServiceInterface(interfaceClass = IConfigSyncService.class, key = "config-sync")
public class ConfigSyncService implements IConfigSyncService {

    private static final String TAG = "ConfigSyncService";

    @Override
    public long getConfigVersion() {
        return ConfigVersionStore.getCv();
    }

    @Override
    public void resetConfig() {
        Logger2.info(TAG, "重置Config");
        ConfigCacheManager.getInstance().clearAllCache();
        // The cache is cleared first, and then PreloadConfigCache's handlers are fetched.
        PreloadConfigCache.getInstance().getHandlers();
    }

    @Override
    public io.reactivex.Flowable<Integer> startAutoSync() {
        // Automatic and manual syncs pass a null ext param, so they carry neither a trace id nor
        // the update flag.
        return ConfigSyncManager.getInstance().syncConfig(ConfigSyncType.AUTOMATIC, null);
    }

    @Override
    public io.reactivex.Flowable<Integer> startManualSync() {
        return ConfigSyncManager.getInstance().syncConfig(ConfigSyncType.MANUAL, null);
    }

    @Override
    public io.reactivex.Flowable<Integer> startInitSync() {
        // With an empty trace id and false, the update flag always ends up false here, whatever
        // "fast_relogin" holds.
        return initConfig("", false);
    }

    @Override
    public io.reactivex.Flowable<Integer> initConfig(String traceId, boolean needUpdateConfig) {
        // Captured before the sync starts, so the "耗时" log inside the Action covers the whole
        // pull.
        long startTime = System.currentTimeMillis();
        ConfigExtParam configExtParam = new ConfigExtParam();
        configExtParam.traceId = traceId;
        // If the setting was never stored, it defaults to true, so only an explicit false disables
        // the update flag.
        boolean fastRelogin = SettingManager.getInstance().getBoolean("fast_relogin", true);
        Logger2.info(TAG, "启动拉配置流程" + traceId + " 快速登录开关为:" + fastRelogin + " needUpdateConfig " + needUpdateConfig);
        // Worked cases: a caller true with the setting unset gives true, a caller true with the
        // setting false gives false, and a caller false always gives false.
        configExtParam.needUpdateConfig = (needUpdateConfig && fastRelogin);
        return ConfigSyncManager.getInstance().syncConfig(ConfigSyncType.INIT, configExtParam)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        long now = System.currentTimeMillis();
                        Logger2.info(TAG, "配置拉取完成 耗时:" + (now - startTime));

                        // 监听在另一个线程上启动
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                startWsListeners();
                            }
                        });
                        Logger2.info(TAG, "启动监听完成 耗时： " + (System.currentTimeMillis() - now));
                    }
                });
    }

    /**
     * Two separate try blocks, so a failure in the WebSocket listener is logged and still lets the
     * IConfigSPI listener start.
     */
    private void startWsListeners() {
        try {
            ConfigWebSocketListener.getInstance().register();
            Logger2.info(TAG, "配置WS监听启动");
        } catch (Exception e) {
            Logger2.exception(TAG, e);
        }

        try {
            IConfigSPI configSPI = ServiceLocator.getService(IConfigSPI.class);
            // If no IConfigSPI service is registered, mismatch listening is silently skipped.
            if (configSPI != null) {
                configSPI.startListening();
                Logger2.info(TAG, "绑定ConfigNotMatchEven监听启动");
            }
        } catch (Exception e) {
            Logger2.exception(TAG, e);
        }

    }
}
