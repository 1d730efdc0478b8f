/*
 * Supplies the Android lists of printer identifiers for each connection kind. It also sets brand
 * and model before a driver is created and connected. createAndConnectDriverInternal takes brand
 * and model from the device itself for built-in printers and resolves a model for USB printers
 * that lack one. It then hands off to either the local default path or the base manager. Building
 * the local list also wakes built-in printer services that are not ready. The Bluetooth and
 * network lists are always empty, and the NSD list is unsupported.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.sankuai.erp.core.AbstractDriverManager;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.DriverModelResolver;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.print.driver.serial.SerialDeviceManager;
import com.sankuai.erp.print.utils.DriverModelUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Android环境设备管理类
 */
public class AndroidDriverManager extends AbstractDriverManager {
    private static final Logger2 LOG = LoggerFactory2.getLogger("AndroidDriverManager");

    static final AndroidDriverManager INSTANCE = new AndroidDriverManager();

    @Override
    public void createAndConnectDriver(String transactionId, String brand, String model, PrintType printType, ExtraParam extraParam) throws PrinterException {
        // Always takes the non-local path, so connection goes through the base manager's
        // createAndConnectDriver.
        createAndConnectDriverInternal(transactionId, brand, model, printType, false, extraParam);
    }

    protected void createAndConnectDriverInternal(String transactionId, String brand, String model,
                                                  PrintType printType, boolean localDriver, ExtraParam extraParam) throws PrinterException {

        // The driver type is read from the transaction id, which this method logs and resolves as
        // the printer's puid.
        DriverType driverType = PuidUtils.getDriverType(transactionId);
        // 如果是localDriver,直接获取本机打印机型号
        if (driverType.localDriver) {
            DriverModel driverModel = DriverModelUtils.getCurrentDriverModel();
            // When the device model is unknown, the caller's brand and model are kept. For
            // MTDP-619A with a print type, the brand becomes Telpo619; with a null print type, or
            // on other models, the device's own brand is used.
            if (driverModel != null) {
                if (CommonUtils.isEqual("MTDP-619A", driverModel.getModel()) && null != printType) {
                    brand = DriverBrand.Telpo619.getBrand();
                } else {
                    brand = driverModel.getBrand().getBrand();
                }
                model = driverModel.getModel();
            }
            LOG.info("createAndConnectDriver() change localDriver model -> model: {} puid: {} driverType: {}",
                    Build.MODEL, transactionId, driverType);
        }

        // 当USB打印机model为空时，动态获取打印机型号
        if (DriverType.USB == driverType && PrinterTextUtils.isEmpty(model)) {
            DriverModel customizeDriverModel = DriverModelResolver.resolveDriverModel(transactionId, brand);
            LOG.info("createAndConnectDriver() change USBDriver model -> puid: {}", transactionId);

            // With no customised entry, the brand is kept and that brand's default model is used;
            // a customised entry replaces both brand and model.
            if (customizeDriverModel == null) {
                // 根据厂家获取型号
                model = DriverModel.fromBrandForOther(brand).getModel();
            } else {
                brand = customizeDriverModel.getBrand().getBrand();
                model = customizeDriverModel.getModel();
            }
        }

        // The localDriver argument, not the type's localDriver flag, decides which creation path
        // runs.
        if (localDriver) {
            createAndConnectDriverDefault(transactionId, brand, model, printType, true, extraParam);
        } else {
            super.createAndConnectDriver(transactionId, brand, model, printType, extraParam);
        }
    }

    @Override
    public List<String> getUsbPuidList() {
        List<String> usbDevicePuidList = new ArrayList<>();
        // Each USB printer is listed under the key AndroidUsbService derives from the device.
        for (UsbDevice usbDevice : AndroidUsbService.getPrinterDevices()) {
            usbDevicePuidList.add(AndroidUsbService.getDeviceKey(usbDevice));
        }
        return usbDevicePuidList;
    }

    @Override
    public List<String> getSerialPuidList() {
        return SerialDeviceManager.getPuidList();
    }

    public List<String> getBluetoothPuidList() {
        return Collections.emptyList();
    }

    public List<String> getNetworkPuidList() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getLocalPuidList() {
        List<String> localList = new ArrayList<>();
        // This service is listed only once connected; otherwise it is started and left out, so it
        // shows up on a later call.
        if (PrinterService.isLegacyModel()) {
            if (PrinterService.isConnected()) {
                localList.add(DriverType.SUNMI.getPrefix());
            } else {
                PrinterService.start();
            }
        }
        // The services below are listed as soon as the device supports them, even when not ready;
        // a service that is not ready is rebound or initialised here.
        if (VellerelPrinterManager.isSupportedDevice()) {
            localList.add(DriverType.VELLEREL.getPrefix());

            // 重新绑定打印机服务
            if (!VellerelPrinterManager.isReady()) {
                VellerelPrinterManager.rebind();
            }
        }

        if (ACR2Service.isSupportPrinter()) {
            localList.add(DriverType.ACR.getPrefix());

            // init
            if (!ACR2Service.isPrinterReady()) {
                ACR2Service.connectIfSupported();
            }
        }

        if (MTS4Service.isSupportPrinter()) {
            localList.add(MTS4Service.getPrefix());
            if (!MTS4Service.isDriverOk()) {
                MTS4Service.init();
            }
        }

        if (CentermMobileService.isK9Supported()) {
            localList.add(DriverType.CENTERM_PRINTER.getPrefix());

            if (!CentermMobileService.isReady()) {
                CentermMobileService.init();
            }
        }

        if (MTHardwareSdkService.isSupportedModel()) {
            localList.add(MTHardwareSdkService.getDriverPrefix());
            if (!MTHardwareSdkService.isPrinterOnline()) {
                MTHardwareSdkService.init();
            }
        }
        return localList;
    }

    public List<String> getNsdPuidList() {
        // Callers must not ask for NSD identifiers on this platform; the call always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public Logger2 getLogger() {
        return LOG;
    }
}
