package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.PrinterService2;
import com.sankuai.erp.print.driver.serial.SerialDriverHelper;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * Android平台生命周期
 */
public class AndroidPrinterService implements PrinterService2.ServiceLifecycle {

    private static final Logger log = LoggerFactory.getLogger("AndroidPrinterService");

    static final AndroidPrinterService INSTANCE = new AndroidPrinterService();

    AndroidPrinterService() {
    }

    @Override
    public void onInit2() {
        // Starts each platform service. SerialDriverHelper has no matching call in onDestroy2.
        log.info("onInit()");
        UsbDeviceManager.init();
        BindPhoneView.init();
        SerialDriverHelper.init();
        VellerelSdkService.init();
        DishMenuDataErrorConsumer.init();
        ACR2Service.init();
    }

    @Override
    public void onDestroy2() {
        // Tears down in a different order from onInit2, with VellerelSdkService last.
        log.info("onDestroy()");
        UsbDeviceManager.destroy();
        BindPhoneView.destroy();
        DishMenuDataErrorConsumer.destroy();
        ACR2Service.destroy();
        VellerelSdkService.destroy();
    }


}
