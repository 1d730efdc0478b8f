/*
 * 驱动配置项的开关状态：未知（未配置）、开启、关闭。
 */
package com.sankuai.erp.core.bean;

public enum DriverConfigItemStatus {
    /**
     * UN_KNOW marks an item with no setting, as distinct from one explicitly turned off.
     */
    UN_KNOW,
    ENABLE,
    UN_ENABLE
}
