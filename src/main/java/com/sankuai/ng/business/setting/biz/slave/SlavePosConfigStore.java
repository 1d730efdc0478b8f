/*
 * 副收银配置的存放处：当前的权限开关
 */
package com.sankuai.ng.business.setting.biz.slave;

/**
 * An eagerly built singleton. The config starts as a fresh SlavePosSettingConfig, so getConfig
 * never returns null, and it hands out the shared instance itself, so a change to its public
 * fields is seen by every caller.
 */
public final class SlavePosConfigStore {

    private static final SlavePosConfigStore INSTANCE = new SlavePosConfigStore();

    private volatile SlavePosSettingConfig config = new SlavePosSettingConfig();

    private SlavePosConfigStore() {
    }

    public static SlavePosConfigStore getInstance() {
        return INSTANCE;
    }

    public SlavePosSettingConfig getConfig() {
        return config;
    }
}
