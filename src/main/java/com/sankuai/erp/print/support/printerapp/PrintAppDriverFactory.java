/*
 * Chooses, per printer, between a driver that talks to the print app's service and the real driver
 * built by the parent factory. Serial and USB printers go to the service only when the print app
 * reports the puid as supported; every other type goes there unless the app reports its status as
 * NOT_EXIST. Without the print app installed, the parent builds the driver.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.erp.core.PrintDriver;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.driver.ConnectionSettings;
import com.sankuai.erp.print.utils.DriverInstructionHelper;
import com.sankuai.erp.print.v2.AndroidDriverFactory;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.erp.print.v2.PrinterConfigs;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 打印APP方式时，驱动创建的生成方式如下。
 * 1.在打印机列表里，则进行模拟创建；
 * 2.不在打印机列表中，创建真实驱动
 */

public class PrintAppDriverFactory extends AndroidDriverFactory {
    private final static Logger log = LoggerFactory.getLogger("PrintAppDriverFactory");

    final static PrintAppDriverFactory INSTANCE = new PrintAppDriverFactory();


    private PrintAppDriverFactory() {
    }

    @Override
    public PrintDriver newDriver(String puid, DriverParams params, DriverType type) {
        // These four configurations feed only the service-driver branches; the real-driver path
        // hands just puid, params and type to the parent.
        DriverInstructionSet set = PrinterConfigs.getInstructionSet(params);
        FlowControlParameter bitConf = PrinterConfigs.getBitmapFlowControl(type, params);
        FlowControlParameter insConf = PrinterConfigs.getInstructionFlowControl(type, params);
        ConnectionParameter connConf = PrinterConfigs.getConnectionParameter(type, params);

        // params and all four configuration objects must be non-null here, since toString is
        // called on each before any branch.
        log.info("params -> {} type -> {} parameter -> {}{}{}", params.toString(), type.getPrefix(), connConf.toString(), bitConf.toString(), insConf.toString());
        ConnectionSettings settings = new ConnectionSettings(connConf, bitConf, insConf);

        boolean isPrintAppInstalled = PrintAppHelper.isPrintAppInstalled(AndroidEnvironment.getAppContext());
        if (isPrintAppInstalled) {
            if (DriverType.SERIAL == type || DriverType.USB == type) {
                if (PrintAppManager.getInstance().isSupportDevice(puid)) {
                    log.info("createDriver->打印APP模式->puid={},brand={},type={}", puid, params.getBrand(), type);
                    // The instruction-set fix is applied only for serial and USB service drivers,
                    // not for the other types routed to the service.
                    DriverInstructionHelper.applyInstructionFix(puid, params, set);
                    return new PrintAppServiceDriver(puid, params, settings, type, set);
                }
            } else {
                DriverStatus driverStatus = DriverStatus.fromCode(PrintAppManager.getInstance().getDriverStatus(puid));
                if (DriverStatus.NOT_EXIST != driverStatus) {
                    log.info("createDriver->打印APP模式->puid={},brand={},type={}", puid, params.getBrand(), type);
                    return new PrintAppServiceDriver(puid, params, settings, type, set);
                }
            }
        }

        log.info("createDriver->真实驱动->puid={},brand={},type={}", puid, params.getBrand(), type);
        // Reached when the app is missing, a serial or USB puid is unsupported, or another type's
        // status is NOT_EXIST.
        return super.newDriver(puid, params, type);
    }
}
