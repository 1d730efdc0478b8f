/*
 * Reports printers attached to the Android device to the core search center as SearchPrintTO
 * records. startNetworkSearch walks the USB devices, startUsbSearch walks the serial puids, and
 * startSerialSearch probes the built-in Sunmi, ACR and Vellerel printers. Each record goes to the
 * listener only if the weak reference still holds one. USB and serial records start as
 * disconnected, while built-in records take their status from their service. cancel registers, and
 * stop unregisters, a USB hot-plug listener whose events go to SearchCenter.notifyPlugAndPlay
 * instead of a listener. In every path the paper width is looked up by the final type, brand and
 * label flag.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.sankuai.erp.core.PrintSearchListener;
import com.sankuai.erp.core.SearchCenter;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.SearchPrintTO;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.print.driver.serial.SerialDriverHelper;
import com.sankuai.erp.print.utils.PlatformUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Android平台搜索
 */
public class PrinterSearcher implements SearchCenter.SearchDriver {

    /**
     * Singleton; the constructor is private.
     */
    static final PrinterSearcher INSTANCE = new PrinterSearcher();

    private PrinterSearcher() {
    }

    @Override
    public void cancel() {
        // Hot-plug reporting is switched on here and switched off in stop, not in the search
        // methods.
        UsbDeviceManager.registerUsbListener(usbListener);
    }

    @Override
    public void stop() {
        UsbDeviceManager.unregisterUsbListener(usbListener);
    }

    @Override
    public void startNetworkSearch(final WeakReference<PrintSearchListener> listenerRef) {
        List<UsbDevice> usbDevices = UsbDeviceManager.listUsbDevices();
        // An empty device list ends the search without any callback.
        if (CollectionUtil.isAnyEmpty(usbDevices)) {
            return;
        }
        for (UsbDevice usbDevice : usbDevices) {
            if (!UsbDeviceManager.isPrinterDevice(usbDevice)) {
                continue;
            }
            SearchPrintTO printTO = new SearchPrintTO();
            printTO.setPuid(PlatformUtils.getUsbDeviceKey(usbDevice));
            // The brand starts as OTHER and fillUsbDetails may replace it, so the width lookup
            // below must come after that call.
            printTO.setType(DriverType.USB.getType());
            printTO.setBrand(DriverBrand.OTHER.getBrand());
            fillUsbDetails(usbDevice, printTO);
            printTO.setLabelPrinter(isLabelPrinter(printTO.getPuid()));
            printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
            printTO.setStatus(DriverStatus.DISCONNECT.getCode());
            // The listener is read again for each device, so if it is collected partway through,
            // the remaining devices are dropped without notice.
            PrintSearchListener listener = listenerRef.get();
            if (listener != null) {
                listener.onSearchResult(printTO);
            }
        }
    }

    /**
     * Only the MTDP brand overrides the default brand. A model is set only when its own brand is
     * MTDP, so other USB printers keep no model.
     */
    private void fillUsbDetails(UsbDevice usbDevice, SearchPrintTO printTO) {
        DriverBrand brand = UsbDeviceManager.getDeviceBrand(usbDevice);
        DriverModel model = UsbDeviceManager.getDeviceModel(usbDevice);
        if (DriverBrand.MTDP == brand) {
            printTO.setBrand(brand.getBrand());
        }
        if (model != null && DriverBrand.MTDP == model.getBrand()) {
            printTO.setModel(model.getModel());
        }
    }

    @Override
    public void startUsbSearch(final WeakReference<PrintSearchListener> listenerRef) {
        // Each serial puid becomes one record that uses the host Build.MODEL as its model and the
        // brand from getSerialBrand, and is never a label printer.
        List<String> puidList = SerialDriverHelper.listPuids();
        if (CommonUtils.isAnyEmpty(puidList)) {
            return;
        }
        for (String puid : puidList) {
            SearchPrintTO printTO = new SearchPrintTO();
            printTO.setPuid(puid);
            printTO.setType(DriverType.SERIAL.getType());
            printTO.setBrand(getSerialBrand());
            printTO.setModel(Build.MODEL);
            printTO.setLabelPrinter(false);
            printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
            printTO.setStatus(DriverStatus.DISCONNECT.getCode());
            PrintSearchListener listener = listenerRef.get();
            if (listener != null) {
                listener.onSearchResult(printTO);
            }
        }
    }

    @Override
    public void startSerialSearch(final WeakReference<PrintSearchListener> listenerRef) {
        // The puid is just the type prefix, so at most one Sunmi record is reported; the status is
        // OK only when BindPhoneView reports a connection.
        if (BindPhoneView.isSupported()) {
            SearchPrintTO printTO = new SearchPrintTO();
            printTO.setPuid(DriverType.SUNMI.getPrefix());
            printTO.setType(DriverType.SUNMI.getType());
            printTO.setBrand(DriverBrand.Sunmi.getBrand());
            printTO.setModel(Build.MODEL);
            printTO.setLabelPrinter(false);
            printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
            DriverStatus status = BindPhoneView.isConnected() ? DriverStatus.OK : DriverStatus.DISCONNECT;
            printTO.setStatus(status.getCode());
            PrintSearchListener listener = listenerRef.get();
            if (listener != null) {
                listener.onSearchResult(printTO);
            }
        }
        // Same pattern for ACR, with availability and connection state read from ACR2Service.
        if (ACR2Service.isAvailable()) {
            SearchPrintTO printTO = new SearchPrintTO();
            printTO.setPuid(DriverType.ACR.getPrefix());
            printTO.setType(DriverType.ACR.getType());
            printTO.setBrand(DriverBrand.ACR.getBrand());
            printTO.setModel(Build.MODEL);
            printTO.setLabelPrinter(false);
            printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
            DriverStatus status = ACR2Service.isConnected() ? DriverStatus.OK : DriverStatus.DISCONNECT;
            printTO.setStatus(status.getCode());
            PrintSearchListener listener = listenerRef.get();
            if (listener != null) {
                listener.onSearchResult(printTO);
            }
        }
        // The Vellerel record takes both its availability and its connection state from
        // DishMenuDataErrorConsumer.
        if (DishMenuDataErrorConsumer.isAvailable()) {
            SearchPrintTO printTO = new SearchPrintTO();
            printTO.setPuid(DriverType.VELLEREL.getPrefix());
            printTO.setType(DriverType.VELLEREL.getType());
            printTO.setBrand(DriverBrand.VelleRel.getBrand());
            printTO.setModel(Build.MODEL);
            printTO.setLabelPrinter(false);
            printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
            DriverStatus status = DishMenuDataErrorConsumer.isConnected() ? DriverStatus.OK : DriverStatus.DISCONNECT;
            printTO.setStatus(status.getCode());
            PrintSearchListener listener = listenerRef.get();
            if (listener != null) {
                listener.onSearchResult(printTO);
            }
        }
    }


    /**
     * Both attach and permission-granted events report the device, so a device attached without
     * permission can be reported twice. Detach and denial events are ignored.
     */
    private final UsbDeviceManager.UsbDeviceListener usbListener = new UsbDeviceManager.UsbDeviceListener() {
        @Override
        public void onDeviceAttached(UsbDevice usbDevice) {
            reportUsbDevice(usbDevice);
        }

        @Override
        public void onDeviceDetached(UsbDevice usbDevice) {

        }

        @Override
        public void onPermissionDenied(UsbDevice usbDevice) {

        }

        @Override
        public void onPermissionGranted(UsbDevice usbDevice) {
            reportUsbDevice(usbDevice);
        }
    };

    /**
     * Builds the same USB record as startNetworkSearch but hands it to
     * SearchCenter.notifyPlugAndPlay, since no search listener is involved.
     */
    private void reportUsbDevice(UsbDevice usbDevice) {
        if (!UsbDeviceManager.isPrinterDevice(usbDevice)) {
            return;
        }
        SearchPrintTO printTO = new SearchPrintTO();
        printTO.setPuid(PlatformUtils.getUsbDeviceKey(usbDevice));
        printTO.setType(DriverType.USB.getType());
        printTO.setBrand(DriverBrand.OTHER.getBrand());
        fillUsbDetails(usbDevice, printTO);
        printTO.setLabelPrinter(isLabelPrinter(printTO.getPuid()));
        printTO.setWidth(SearchCenter.getPaperWidth(printTO.getType(), printTO.getBrand(), printTO.isLabelPrinter()));
        printTO.setStatus(DriverStatus.DISCONNECT.getCode());
        SearchCenter.notifyPlugAndPlay(printTO);
    }

    /**
     * 根据设备型号获取串口打印机品牌
     *
     * @return 品牌
     */
    private String getSerialBrand() {
        String brand;
        // Matches the exact host model string: "MTDP-619A" yields Telpo, "S25" yields SaBao, and
        // any unlisted model, such as "T2", yields OTHER.
        switch (Build.MODEL) {
            case "S12":
            case "S23":
            case "S25":
            case "S26":
                brand = DriverBrand.SaBao.getBrand();
                break;
            case "MTDP-618A":
            case "MTDP-619A":
            case "TPS650mt1":
                brand = DriverBrand.Telpo.getBrand();
                break;
            default:
                brand = DriverBrand.OTHER.getBrand();
        }
        return brand;
    }

    /**
     * 编码包含"/26728/1280"的为标签机(QBOSSI_printer设备除外)
     *
     * @param puid 打印机编码
     * @return 返回true,label打印;返回false,非label打印
     */
    private boolean isLabelPrinter(String puid) {
        // String.contains is case-sensitive. A null or empty puid returns false before contains is
        // reached.
        return !StringUtils2.isEqualNullSafe(Build.MODEL, "QBOSSI_printer") && !StringUtils2.isEmpty(puid) && puid.contains("/26728/1280");
    }
}
