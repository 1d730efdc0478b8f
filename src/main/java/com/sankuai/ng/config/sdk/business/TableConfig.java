/*
 * 桌台配置：锁台设置
 */
package com.sankuai.ng.config.sdk.business;

public class TableConfig {

    LockTableSetting lockConfig;

    public LockTableSetting getLockConfig() {
        return lockConfig;
    }
}
