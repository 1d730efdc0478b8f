/*
 * Receives batches of peripheral records from a monitor channel and reports each one to
 * MonitorManager in list order. A null list would throw when it is iterated.
 */
package com.sankuai.ng.business.setting.biz.device.scale.core;

import com.sankuai.erp.peripheral.monitor.MonitorChannel;
import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;

import java.util.List;

class PeripheralInfoListener implements MonitorChannel {

    PeripheralInfoListener(ScaleConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(List<PeripheralInfo> peripheralInfos) {
        for (PeripheralInfo peripheralInfo : peripheralInfos) {
            MonitorManager.getInstance().report(peripheralInfo);
        }
    }

    final ScaleConfigManager owner;

}
