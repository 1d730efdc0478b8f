/*
 * 桌台配置：锁台设置
 */
package com.sankuai.ng.config.sdk.business;

public class TableConfig {

    /**
     * May be null; getLockTableType guards against that, but getLockConfig returns the null as is.
     */
    LockTableSetting lockConfig;

    public LockTableSetting getLockConfig() {
        return lockConfig;
    }

    /** 锁台方式，没有锁台设置时为 null */
    public LockTableType getLockTableType() {
        return lockConfig == null ? null : lockConfig.getLockTableType();
    }
}
