/*
 * NSD（局域网服务发现）找到/丢失打印机时的回调。
 */
package com.sankuai.erp.core.nsd;

public interface NsdPrinterSearchListener {

    void onPrinterFound(NsdPrintInfo printInfo);

    /**
     * A lost printer is reported only by its puid, not by a full NsdPrintInfo.
     */
    void onPrinterLost(String puid);
}
