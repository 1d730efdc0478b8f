/*
 * Finds printers reachable from this Android device over USB, serial ports and built-in printer
 * services, and describes each one as a SearchPrintTO. The search methods build one record per
 * device and hand it to a listener held by a weak reference. That reference is fetched again for
 * every record, so once the listener is collected, later results are silently dropped. USB
 * hot-plug takes another path: usbListener, registered through init/shutdown, reports
 * attached or newly permitted devices through SearchCenter.notifyPlugAndPlay. In each record,
 * type, brand and label flag are set before width, because the paper width is looked up from them.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.util.Pair;

import com.sankuai.erp.core.SearchCenter;
import com.sankuai.erp.core.SearchCenter.SearchService;
import com.sankuai.erp.core.PrinterSearchListener;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.bean.SearchPrintTO;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.print.driver.serial.SerialDeviceManager;
import com.sankuai.erp.print.utils.PlatformUtils2;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Android的打印机查询中心
 */
public class AndroidSearchCenter implements SearchService {

    static final AndroidSearchCenter instance = new AndroidSearchCenter();

    private AndroidSearchCenter() {
    }

    @Override
    public void init() {
        // The same listener object is registered here and removed in shutdown, which is
        // why it is a field rather than created per call.
        AndroidUsbService.addListener(usbListener);
    }

    @Override
    public void shutdown() {
        AndroidUsbService.removeListener(usbListener);
    }

    public void searchUsbPrinters(WeakReference<PrinterSearchListener> listenerWeakRef) {
        List<UsbDevice> deviceList = AndroidUsbService.getPrinterDevices();
        if (!CollectionUtil.isAnyEmpty(deviceList)) {
            for (UsbDevice device : deviceList) {
                if (!AndroidUsbService.isPrinterDevice(device)) {
                    continue;
                }
                SearchPrintTO printTO = new SearchPrintTO();
                // The puid comes from the USB device key, so a device gets the same puid here as
                // in a hot-plug report.
                printTO.setPuid(PlatformUtils2.getUsbDeviceKey(device));
                printTO.setType(DriverType.USB.getType());
                // Brand starts as OTHER and fillUsbDetails may replace it; fillUsbDetails must run
                // before the label and width lines, which read its results.
                printTO.setBrand(DriverBrand.OTHER.getBrand());
                fillUsbDetails(device, printTO);
                // Keeps a true label flag set by fillUsbDetails and otherwise falls back to the
                // puid test in isLabelPrinter.
                printTO.setLabelPrinter(printTO.isLabelPrinter() ? printTO.isLabelPrinter() : isLabelPrinter(printTO.getPuid()));
                printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
                // Found devices are always reported as disconnected, since discovery does not open
                // them.
                printTO.setStatus(DriverStatus.DISCONNECT.getCode());
                printTO.setDriverType(DriverType.USB);
                PrinterSearchListener listener = listenerWeakRef.get();
                if (listener != null) {
                    listener.onSearch(printTO);
                }
            }
        }
    }

    private void fillUsbDetails(UsbDevice device, SearchPrintTO printTO) {
        // When no brand can be parsed, nothing is filled in, so model and label flag keep their
        // defaults.
        DriverBrand driverBrand = AndroidUsbService.parseBrand(device);
        if (driverBrand != null) {
            // Only the two brand constants checked here replace the default brand; any other
            // parsed brand still allows the model lookup below.
            if (DriverBrand.MTDP == driverBrand || DriverBrand.MTPRT == driverBrand) {
                printTO.setBrand(driverBrand.getBrand());
            }
            Pair<String, PrintType> model = AndroidUsbService.parseModelAndType(device);
            if (model != null) {
                printTO.setModel(model.first);
                // The label flag is true exactly when the parsed print type is TSPL_THERMAL.
                printTO.setLabelPrinter(CommonUtils.isEqual(model.second, PrintType.TSPL_THERMAL));
            }
        }
    }

    public void searchSerialPrinters(WeakReference<PrinterSearchListener> listenerWeakRef) {
        // Every puid from the serial device manager becomes one record; its brand and model come
        // from the host device's model, not from the port.
        List<String> puidList = SerialDeviceManager.getPuidList();
        if (!CommonUtils.isAnyEmpty(puidList)) {
            for (String puid : puidList) {
                SearchPrintTO printTO = new SearchPrintTO();
                printTO.setPuid(puid);
                printTO.setType(DriverType.SERIAL.getType());
                printTO.setBrand(resolveSerialBrand());
                printTO.setModel(Build.MODEL);
                // Serial printers are always treated as non-label printers, so the width lookup
                // uses the receipt case for this brand.
                printTO.setLabelPrinter(false);
                printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
                printTO.setStatus(DriverStatus.DISCONNECT.getCode());
                printTO.setDriverType(DriverType.SERIAL);
                PrinterSearchListener listener = listenerWeakRef.get();
                if (listener != null) {
                    listener.onSearch(printTO);
                }
            }
        }
    }

    @Override
    public void searchPrinters(WeakReference<PrinterSearchListener> listenerWeakRef) {
        searchUsbPrinters(listenerWeakRef);
        searchSerialPrinters(listenerWeakRef);
        searchBuiltInPrinters(listenerWeakRef);
    }

    @Override
    public void addSearchListener(WeakReference<PrinterSearchListener> listenerWeakRef) {

    }

    @Override
    public void removeSearchListener(WeakReference<PrinterSearchListener> listenerWeakRef) {

    }

    @Override
    public void startPlugAndPlay(WeakReference<PrinterSearchListener> printerSearchListenerWeakReference) {

    }

    @Override
    public void stopPlugAndPlay(WeakReference<PrinterSearchListener> printerSearchListenerWeakReference) {

    }

    public void searchBuiltInPrinters(WeakReference<PrinterSearchListener> listenerWeakRef) {
        //针对手机和平板内置打印机
        if (PrinterService.isLegacyModel()) {
            // Each built-in check below runs independently, so a device matching several services
            // reports several records. Each puid is a fixed prefix, so each service yields at most
            // one record per search.
            SearchPrintTO printTO = new SearchPrintTO();
            printTO.setPuid(DriverType.SUNMI.getPrefix());
            printTO.setType(DriverType.SUNMI.getType());
            printTO.setBrand(DriverBrand.Sunmi.getBrand());
            printTO.setModel(Build.MODEL);
            printTO.setLabelPrinter(false);
            // Width and connection state come straight from PrinterService instead of the
            // SearchCenter width table.
            printTO.setWidth(PrinterService.getPaperWidth().getValue());
            printTO.setStatus(PrinterService.isConnected() ? DriverStatus.OK.getCode() : DriverStatus.DISCONNECT.getCode());
            printTO.setDriverType(DriverType.SUNMI);
            PrinterSearchListener listener = listenerWeakRef.get();
            if (listener != null) {
                listener.onSearch(printTO);
            }
        }
        if (ACR2Service.isSupportPrinter()) {
            SearchPrintTO printTO = new SearchPrintTO();
            printTO.setPuid(DriverType.ACR.getPrefix());
            printTO.setType(DriverType.ACR.getType());
            printTO.setBrand(DriverBrand.ACR.getBrand());
            printTO.setModel(Build.MODEL);
            printTO.setLabelPrinter(false);
            printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
            // Status is OK only when the service reports ready at this moment; otherwise it is
            // DISCONNECT.
            printTO.setStatus(ACR2Service.isPrinterReady() ? DriverStatus.OK.getCode() : DriverStatus.DISCONNECT.getCode());
            printTO.setDriverType(DriverType.ACR);
            PrinterSearchListener listener = listenerWeakRef.get();
            if (listener != null) {
                listener.onSearch(printTO);
            }
        }
        if (MTS4Service.isSupportPrinter()) {
            SearchPrintTO printTO = new SearchPrintTO();
            // Unlike the other blocks, prefix, type, brand and driver type here are all read from
            // the service rather than from fixed constants.
            printTO.setPuid(MTS4Service.getPrefix());
            printTO.setType(MTS4Service.getDriverType().type);
            printTO.setBrand(MTS4Service.getBrand());
            printTO.setModel(Build.MODEL);
            printTO.setLabelPrinter(false);
            printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
            printTO.setStatus(MTS4Service.isDriverOk() ? DriverStatus.OK.getCode() : DriverStatus.DISCONNECT.getCode());
            printTO.setDriverType(MTS4Service.getDriverType());
            PrinterSearchListener listener = listenerWeakRef.get();
            if (listener != null) {
                listener.onSearch(printTO);
            }
        }
        if (VellerelPrinterManager.isSupportedDevice()) {
            SearchPrintTO printTO = new SearchPrintTO();
            printTO.setPuid(DriverType.VELLEREL.getPrefix());
            printTO.setType(DriverType.VELLEREL.getType());
            printTO.setBrand(DriverBrand.VelleRel.getBrand());
            printTO.setModel(Build.MODEL);
            printTO.setLabelPrinter(false);
            printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
            printTO.setStatus(VellerelPrinterManager.isReady() ? DriverStatus.OK.getCode() : DriverStatus.DISCONNECT.getCode());
            printTO.setDriverType(DriverType.VELLEREL);
            PrinterSearchListener listener = listenerWeakRef.get();
            if (listener != null) {
                listener.onSearch(printTO);
            }
        }
        if (CentermMobileService.isK9Supported()) {
            SearchPrintTO printTO = new SearchPrintTO();
            // When this extended check passes, brand comes from getModel, width from
            // getVersionCode and the label flag from isAvailable. Otherwise brand and width fall
            // back to the fixed brand constant and the width table, and the label flag is false.
            boolean isSupportedXDevice = CentermMobileService.isSupported();
            printTO.setPuid(DriverType.CENTERM_PRINTER.getPrefix());
            printTO.setType(DriverType.CENTERM_PRINTER.getType());
            printTO.setBrand(isSupportedXDevice ? CentermMobileService.getModel() : DriverBrand.Centerm.getBrand());
            printTO.setModel(Build.MODEL);
            printTO.setLabelPrinter(isSupportedXDevice && CentermMobileService.isAvailable());
            printTO.setWidth((isSupportedXDevice) ? CentermMobileService.getVersionCode() : SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
            printTO.setStatus(CentermMobileService.isReady() ? DriverStatus.OK.getCode() : DriverStatus.DISCONNECT.getCode());
            printTO.setDriverType(DriverType.CENTERM_PRINTER);
            PrinterSearchListener listener = listenerWeakRef.get();
            if (listener != null) {
                listener.onSearch(printTO);
            }
        }
        if (MTHardwareSdkService.isSupportedModel()) {
            SearchPrintTO printTO = new SearchPrintTO();
            printTO.setPuid(DriverType.MTServiceDriver.getPrefix());
            printTO.setType(DriverType.MTServiceDriver.getType());
            // Brand and width are read from this hardware service, and status reflects whether its
            // printer is online.
            printTO.setBrand(MTHardwareSdkService.getBrand());
            printTO.setModel(Build.MODEL);
            printTO.setLabelPrinter(false);
            printTO.setWidth(MTHardwareSdkService.getPaperWidth());
            printTO.setStatus(MTHardwareSdkService.isPrinterOnline() ? DriverStatus.OK.getCode() : DriverStatus.DISCONNECT.getCode());
            printTO.setDriverType(DriverType.MTServiceDriver);
            PrinterSearchListener listener = listenerWeakRef.get();
            if (listener != null) {
                listener.onSearch(printTO);
            }
        }
    }

    /**
     * Both attach and permission grant report the device, so one plug-in can produce two reports;
     * detach and denial report nothing.
     */
    private final AndroidUsbService.UsbDeviceListener usbListener = new AndroidUsbService.UsbDeviceListener() {
        @Override
        public void onDeviceAttached(UsbDevice device) {
            //发送查找到打印机通知
            reportUsbDevice(device);
        }

        @Override
        public void onDeviceDetached(UsbDevice device) {

        }

        @Override
        public void onPermissionGranted(UsbDevice device) {
            reportUsbDevice(device);
        }

        @Override
        public void onPermissionDenied(UsbDevice device) {

        }
    };

    /**
     * Builds the same record as searchUsbPrinters but sends it to SearchCenter.notifyPlugAndPlay
     * instead of a listener; devices failing isPrinterDevice produce nothing.
     */
    private void reportUsbDevice(UsbDevice device) {
        if (AndroidUsbService.isPrinterDevice(device)) {
            SearchPrintTO printTO = new SearchPrintTO();
            printTO.setPuid(PlatformUtils2.getUsbDeviceKey(device));
            printTO.setType(DriverType.USB.getType());
            printTO.setBrand(DriverBrand.OTHER.getBrand());
            fillUsbDetails(device, printTO);
            printTO.setLabelPrinter(printTO.isLabelPrinter() ? printTO.isLabelPrinter() : isLabelPrinter(printTO.getPuid()));
            printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
            printTO.setStatus(DriverStatus.DISCONNECT.getCode());
            printTO.setDriverType(DriverType.USB);
            //发送查找到打印机通知
            SearchCenter.notifyPlugAndPlay(printTO);
        }
    }

    /**
     * 识别串口设备的品牌
     *
     * @return 品牌类型
     */
    private String resolveSerialBrand() {
        String brand;
        // Maps the host device model to a serial printer brand: two fixed groups of models map to
        // two brand constants, and every other model maps to OTHER.
        switch (Build.MODEL) {
            case "S23":
            case "S25":
            case "S26":
            case "S12":
                brand = DriverBrand.SaBao.getBrand();
                break;
            case "TPS650mt1":
            case "MTDP-618A":
            case "MTDP-619A":
                brand = DriverBrand.Telpo.getBrand();
                break;
            default:
                brand = DriverBrand.OTHER.getBrand();
        }
        return brand;
    }

    private boolean isLabelPrinter(String puId) {
        // False for one excluded host model and for a null or empty puid; otherwise true only when
        // the puid contains a fixed path fragment.
        return !PrinterTextUtils.equalsNullSafe(Build.MODEL, "QBOSSI_printer") && !PrinterTextUtils.isEmpty(puId) && puId.contains("/26728/1280");
    }
}
