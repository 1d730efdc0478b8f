/*
 * 监听驱动状态变化的详细信息（含断开原因）。
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverStatusInfo;

public interface DriverStatusInfoListener {
    /**
     * Receives a DriverStatusInfo, which carries the status details and the disconnect reason.
     */
    void onDriverStatusInfoChange(DriverStatusInfo driverStatusInfo);
}
