/*
 * 同时接收简单状态和详细状态信息的驱动状态监听；驱动管理器把自己以它挂到每个驱动上。
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverStatus;

public interface DriverStatusListener2 extends DriverStatusInfoListener {
    /**
     * Simple status per puid; the detailed DriverStatusInfo arrives through the inherited method.
     */
    void onDriverStatusChange(String puid, DriverStatus status);
}
