/*
 * Base for cached monitor entries, holding one PrinterMonitorInfo. Subclasses supply its cache
 * key, immediate-report flags and duplicate rule. The accessors tolerate a null wrapped info.
 */
package com.sankuai.erp.core.monitor;

import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PrinterMonitorInfo;

@KeepThis
public abstract class MonitorCacheInfo {
    /*包装的监控信息*/
    protected PrinterMonitorInfo printerMonitorInfo;

    public MonitorCacheInfo(PrinterMonitorInfo printerMonitorInfo) {
        this.printerMonitorInfo = printerMonitorInfo;
    }

    /**
     * The abstract methods are package-private, so only classes in this package can implement
     * them. The key is what putCacheInfo stores the entry under.
     */
    abstract String getKey();

    abstract boolean isSuccessImmediatelyReport();

    abstract boolean isLossAndRttImmediatelyReport();

    abstract boolean isDuplicate(MonitorCacheInfo monitorCacheInfo);

    public String getAction() {
        return null == printerMonitorInfo ? "" : printerMonitorInfo.getAction();
    }

    public PrinterMonitorInfo getPrinterMonitorInfo() {
        return printerMonitorInfo;
    }

    /**
     * Returns 0 when nothing is wrapped. The setter then silently does nothing.
     */
    public int getPrintTimes() {
        return null == printerMonitorInfo ? 0 : printerMonitorInfo.getPrintTimes();
    }

    public void setPrintTimes(int printTimes) {
        if (null != printerMonitorInfo) {
            printerMonitorInfo.setPrintTimes(printTimes);
        }
    }
}
