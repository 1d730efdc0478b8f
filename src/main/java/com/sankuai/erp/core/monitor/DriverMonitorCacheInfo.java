/*
 * Wraps one driver-level PrinterMonitorInfo so MonitorCacheRegistry can cache it under the
 * printer's puid. Because putCacheInfo stores by getKey, each puid holds at most one driver entry,
 * and a later one replaces an earlier one. Driver entries are never flagged for immediate report
 * on success, and only the network loss-and-RTT action is. isDuplicate decides whether two cached
 * driver events carry the same information.
 */
package com.sankuai.erp.core.monitor;

import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralActionEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PrinterMonitorInfo;

@KeepThis
public class DriverMonitorCacheInfo extends MonitorCacheInfo {
    public DriverMonitorCacheInfo(PrinterMonitorInfo printerMonitorInfo) {
        super(printerMonitorInfo);
    }

    @Override
    String getKey() {
        // With nothing wrapped, the key falls back to an empty string instead of null.
        return null == printerMonitorInfo ? "" : printerMonitorInfo.getPuid();
    }

    @Override
    boolean isSuccessImmediatelyReport() {
        // Unlike job entries, a successful driver event is not flagged for immediate report.
        return false;
    }

    @Override
    boolean isLossAndRttImmediatelyReport() {
        // Compares the enum's name with the action string, so only events whose action is exactly
        // NETWORK_LOSS_AND_RTT are flagged for immediate report.
        return PrinterTextUtils.equalsNullSafe(PeripheralActionEnum.NETWORK_LOSS_AND_RTT.name(),
                printerMonitorInfo.getAction());
    }

    @Override
    boolean isDuplicate(MonitorCacheInfo monitorCacheInfo) {
        // A missing entry, or an entry with nothing wrapped, is never treated as a duplicate of
        // this one.
        if (null == monitorCacheInfo || null == monitorCacheInfo.getPrinterMonitorInfo()) {
            return false;
        }
        PrinterMonitorInfo monitorInfo = monitorCacheInfo.getPrinterMonitorInfo();
        // Compares action, device identity (type, puid, name, brand, model, manufacturer, selected
        // brand and model, driver type, firmware), custom data, module and monitor type, result,
        // error message and description. Print times and all job fields are left out. Two events
        // that differ only in those fields therefore count as duplicates. Every field must match
        // for a true result.
        return CommonUtils.isEqual(this.printerMonitorInfo.getAction(), monitorInfo.getAction()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getType(), monitorInfo.getType()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getPuid(), monitorInfo.getPuid()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getName(), monitorInfo.getName()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getBrand(), monitorInfo.getBrand()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getModel(), monitorInfo.getModel()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getManufacturer(), monitorInfo.getManufacturer()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getSelectedBrand(), monitorInfo.getSelectedBrand()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getSelectedModel(), monitorInfo.getSelectedModel()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getDriverType(), monitorInfo.getDriverType()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getFirmwareVersion(), monitorInfo.getFirmwareVersion()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getCustomData(), monitorInfo.getCustomData()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getModuleType(), monitorInfo.getModuleType()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getMonitorType(), monitorInfo.getMonitorType()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.isResult(), monitorInfo.isResult()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getErrMsg(), monitorInfo.getErrMsg()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getDesc(), monitorInfo.getDesc());
    }
}
