/*
 * Wraps one print-job PrinterMonitorInfo and keys it by job id instead of puid. Each job therefore
 * gets its own entry in MonitorCacheRegistry's map, next to the puid-keyed driver entries. A
 * successful job event is always flagged for immediate report, and the loss-and-RTT flag never is.
 * Its duplicate rule compares the same device fields as driver entries plus the job's own id,
 * type, status, rendering and size data.
 */
package com.sankuai.erp.core.monitor;

import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PrinterMonitorInfo;

@KeepThis
public class JobMonitorCacheInfo extends MonitorCacheInfo {
    public JobMonitorCacheInfo(PrinterMonitorInfo printerMonitorInfo) {
        super(printerMonitorInfo);
    }

    @Override
    String getKey() {
        // Job ids and puids share one map in the registry, so a job id equal to some puid would
        // overwrite that driver entry.
        return null == printerMonitorInfo ? "" : printerMonitorInfo.getJobId();
    }

    @Override
    boolean isSuccessImmediatelyReport() {
        // Every job entry asks for immediate report on success, whatever its action or result.
        return true;
    }

    @Override
    boolean isLossAndRttImmediatelyReport() {
        // Loss-and-RTT reporting belongs to driver entries; job entries never request it.
        return false;
    }

    @Override
    boolean isDuplicate(MonitorCacheInfo monitorCacheInfo) {
        // Null input or an entry with nothing wrapped never matches.
        if (null == monitorCacheInfo || null == monitorCacheInfo.getPrinterMonitorInfo()) {
            return false;
        }
        PrinterMonitorInfo monitorInfo = monitorCacheInfo.getPrinterMonitorInfo();
        // Requires equal job id, action, job type and status, rendering type, data type and data
        // size, and transmitted size, on top of the device and result fields used by driver
        // entries. Print times are not compared. For example, two reports for the same job that
        // differ only in transmitted size, say 512 versus 1024 bytes, are not duplicates. Two
        // reports differing only in print times are.
        return CommonUtils.isEqual(this.printerMonitorInfo.getJobId(), monitorInfo.getJobId()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getAction(), monitorInfo.getAction()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getJobType(), monitorInfo.getJobType()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getJobStatus(), monitorInfo.getJobStatus()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getRenderingType(), monitorInfo.getRenderingType()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getRenderingDataType(), monitorInfo.getRenderingDataType()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getRenderingDataSize(), monitorInfo.getRenderingDataSize()) &&
                CommonUtils.isEqual(this.printerMonitorInfo.getTransmitDataSize(), monitorInfo.getTransmitDataSize()) &&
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
