/*
 * Forms the DriverChannel of a print-app-mode driver, in which all connection, status, hardware
 * and print work is delegated to the PrintAppManager singleton for one puid. connect sends the
 * printer's brand, model and type to the service and reports to the callback whether the service
 * is connected. monitor and queryDriverHardWareInfo pass the puid to the manager, and transmit
 * hands each job to printJob. release does nothing, because the manager owns the service binding.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.DriverChannel;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 针对打印APP模式下的Channel
 */
public class PrintAppServiceChannel implements DriverChannel {

    private static final Logger LOG = LoggerFactory.getLogger("PrinterAppServiceChanne");

    private final String puid;
    private final DriverBrand brand;
    private final DriverType type;
    private final DriverModel model;

    /**
     * 定制打印机设备，连接业务逻辑交由打印服务处理
     */
    PrintAppServiceChannel(String puid, DriverBrand brand, DriverModel model, DriverType type) {
        this.puid = puid;
        this.brand = brand;
        this.type = type;
        this.model = model;
    }

    @Override
    public void connect(final ConnectionCallback callback) {
        //这里的连接不做处理，而是交付打印服务管理
        try {
            PrintAppManager.getInstance().setPrinterConfig(puid, brand.getBrand(), model.getModel(), type.getType());
            LOG.info("PrintAppServiceChannel->connect创建驱动成功：puid={},brand={},model={},", puid, brand.getBrand(), model.getModel());
            if (callback != null) {
                // Reports the live binding state rather than plain true, so setPrinterConfig
                // returning normally does not by itself mean connected.
                callback.onConnected(PrintAppManager.getInstance().isServiceConnected());
            }
        } catch (Exception e) {
            LOG.error("PrintAppServiceChannel->connect失败:puid={}", puid, e);
            if (callback != null) {
                // Failures are reported as not connected instead of being thrown to the driver.
                callback.onConnected(false);
            }
        }
    }

    @Override
    public void release() {
    }

    /**
     * An unreachable service comes back from the manager as NOT_EXIST.
     */
    @Override
    public DriverStatus monitor() {
        //这里的状态检测交由打印服务管理
        return DriverStatus.fromCode(PrintAppManager.getInstance().getDriverStatus(puid));
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return PrintAppManager.getInstance().queryHardwareInfo(puid);
    }

    /**
     * A failed send is only logged. The job is not retried here, and no exception reaches the
     * caller.
     */
    public void transmit(PrintJobWrapper job) {
        //这里需要交由打印服务管理，同服务交互逻辑可以走aidl
        boolean flag = PrintAppManager.getInstance().printJob(job);
        if (!flag) {
            LOG.error("PrintAppServiceChannel->transmit--失败--jobId={}", job.getJobId());
        }
    }
}
