/*
 * 外设监控信息的出口：上报器把一批监控信息交给宿主（业务层的监控管理）处理。
 */
package com.sankuai.erp.peripheral.monitor;

import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;

import java.util.List;

public interface MonitorChannel {

    /**
     * Receives a whole batch per call; what the host does with it is up to the implementation.
     */
    void onReceive(List<PeripheralInfo> peripheralInfos);
}
