/*
 * Bridges the core printer-service lifecycle to the Android hardware services. The single
 * package-level INSTANCE receives onInit and onDestroy, and passes each to static calls on the
 * USB, MTS4, serial, Vellerel, Centerm and ACR2 services.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.PrinterService;
import com.sankuai.erp.print.driver.serial.SerialDeviceManager;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * Android平台生命周期
 */
public class AndroidPrinterService implements PrinterService.IPrinterService {

    private static final Logger log = LoggerFactory.getLogger("AndroidPrinterService");

    /**
     * Package-private singleton with a package-private constructor, so only code in this package
     * can create another instance.
     */
    static final AndroidPrinterService INSTANCE = new AndroidPrinterService();

    AndroidPrinterService() {
    }

    @Override
    public void onInit() {
        // Starts each platform service. SerialDeviceManager has no matching call in onDestroy.
        log.info("onInit()");
        // The calls run one after another on the caller's thread, so an exception from one service
        // leaves the services after it unstarted.
        AndroidUsbService.init();
        MTS4Service.init();
        SerialDeviceManager.initDevice();
        VellerelSdkService.init();
        CentermMobileService.init();
        ACR2Service.connectIfSupported();
    }

    @Override
    public void onDestroy() {
        // Tears down in a different order from onInit, with VellerelSdkService last.
        log.info("onDestroy()");
        AndroidUsbService.destroy();
        MTS4Service.destroy();
        CentermMobileService.destroy();
        ACR2Service.disconnectIfSupported();
        VellerelSdkService.close();
    }


}
