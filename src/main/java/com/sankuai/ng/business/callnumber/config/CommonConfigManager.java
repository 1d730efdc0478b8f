/*
 * Holds the latest KdsConfig and SpConfig in a lazily built singleton, filling both from JSON
 * files that ConfigFileSync polls every five seconds. Each kds.conf poll goes through
 * updateConfig, which will not swap in a config of lower version. Each sp.conf poll simply
 * replaces spConfig.
 */
package com.sankuai.ng.business.callnumber.config;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.ls.kds.bo.KdsConfig;

import io.reactivex.functions.Function;

/**
 * CFN 通用配置缓存，用于记录当前一些通用配置  <br/>
 */
@Deprecated
public class CommonConfigManager {

    private static final String TAG = "CfnCommonConfigManager";

    private volatile KdsConfig kdsConfig;

    private volatile SpConfig spConfig;

    private static class CommonConfigHolder {
        static final CommonConfigManager INSTANCE = new CommonConfigManager();
    }

    private CommonConfigManager() {
        spConfig = new SpConfig();

        // kdsConfig has not been assigned yet here, so the kds.conf template is built by
        // populateFields from a new KdsConfig instance.
        ConfigFileSync.loadAndWatch(kdsConfig, KdsConfig.class, "kds.conf", new Function<KdsConfig, Void>() {
            @Override
            public Void apply(KdsConfig kdsConfigReturn) throws Exception{
                updateConfig(kdsConfigReturn);
                return null;
            }
        });

        ConfigFileSync.loadAndWatch(spConfig, SpConfig.class, "sp.conf", new Function<SpConfig, Void>() {
            @Override
            public Void apply(SpConfig spConfigReturn) throws Exception {
                spConfig = spConfigReturn;
                return null;
            }
        });
    }

    /**
     * 获取单例
     */
    public static CommonConfigManager getInstance() {
        return CommonConfigHolder.INSTANCE;
    }

    /**
     * 更新配置
     * @param kdsConfig
     */
    public void updateConfig(KdsConfig kdsConfig) {
        if (kdsConfig == null || kdsConfig.getVersion() == null) {
            return;
        }

        // The held config is replaced unless its version compares higher. A held version "2"
        // rejects an incoming "1", while an equal version is accepted and replaces it.
        if (this.kdsConfig != null && this.kdsConfig.getVersion() != null &&
                this.kdsConfig.getVersion().compareTo(kdsConfig.getVersion()) > 0) {
            Logger2.error(TAG, "[method updateConfig] error 当前版本更高");
        } else {
            this.kdsConfig = kdsConfig;
        }
    }

    /**
     * 获取当前的KdsConfig
     */
    public KdsConfig getKdsConfig() {
        return kdsConfig;
    }

    public SpConfig getSpConfig() {
        return spConfig;
    }

    public static class SpConfig {
        public boolean enabled;
    }
}
