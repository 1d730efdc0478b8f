/*
 * The print host's USB helper over Android's UsbManager: lists the attached devices and the USB
 * printers among them (a printer-class interface), keys a device the same way as
 * PlatformUtils2.getUsbDeviceKey, checks, requests and opens device access, and tells registered
 * listeners about attach, detach and permission results from one broadcast receiver on the
 * application context, registered by init and removed by destroy. Brand and model are read from
 * the device's own manufacturer and product strings.
 */
package com.sankuai.erp.print.v2;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Pair;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.print.utils.PlatformUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Static only: its state is the listener set and the one receiver, shared by every caller in the
 * process.
 */
public final class AndroidUsbService {

    /**
     * Action of the permission broadcast: requestUsbPermission wraps it in the PendingIntent and
     * init's filter listens for it, so both must use this same string or permission results never
     * reach listeners.
     */
    private static final String ACTION_USB_PERMISSION = "com.sankuai.erp.print.USB_PERMISSION";

    /**
     * Copy-on-write, so the receiver can walk the set while other threads add or remove listeners;
     * as a set, adding the same listener twice still notifies it once.
     */
    private static final Set<UsbDeviceListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Non-null while registered; read and written only inside the synchronized init and destroy.
     */
    private static BroadcastReceiver receiver;

    private AndroidUsbService() {
    }

    public interface UsbDeviceListener {

        void onDeviceAttached(UsbDevice device);

        void onDeviceDetached(UsbDevice device);

        void onPermissionGranted(UsbDevice device);

        void onPermissionDenied(UsbDevice device);
    }

    /**
     * Registers the broadcast receiver once; the print host's service calls it when it starts.
     */
    public static synchronized void init() {
        Context context = AndroidEnvironment.getAppContext();
        // A second init while registered does nothing; without an application context nothing is
        // registered and a later init can try again.
        if (receiver == null && context != null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts without a device extra are dropped before any listener sees them.
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (device == null) {
                        return;
                    }
                    String action = intent.getAction();
                    // Defaults to false, so a permission broadcast lacking the extra is reported
                    // as denied.
                    boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    // Each listener gets at most one callback per broadcast, chosen by the action.
                    for (UsbDeviceListener l : listeners) {
                        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                            l.onDeviceAttached(device);
                        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                            l.onDeviceDetached(device);
                        } else if (ACTION_USB_PERMISSION.equals(action) && granted) {
                            l.onPermissionGranted(device);
                        } else if (ACTION_USB_PERMISSION.equals(action)) {
                            l.onPermissionDenied(device);
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            filter.addAction(ACTION_USB_PERMISSION);
            context.registerReceiver(receiver, filter);
        }
    }

    public static synchronized void destroy() {
        Context context = AndroidEnvironment.getAppContext();
        // receiver is cleared even when no context is available, so the next init registers a new
        // one.
        if (receiver != null && context != null) {
            context.unregisterReceiver(receiver);
        }
        receiver = null;
    }

    public static void addListener(UsbDeviceListener listener) {
        // Null listeners are ignored, so the receiver never calls into null.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeListener(UsbDeviceListener listener) {
        listeners.remove(listener);
    }

    private static UsbManager getUsbManager() {
        Context context = AndroidEnvironment.getAppContext();
        // Null before the application context exists; callers then see no devices, no permission
        // or no connection.
        return context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public static List<UsbDevice> getAllDevices() {
        UsbManager manager = getUsbManager();
        List<UsbDevice> devices = new ArrayList<>();
        // Returns a new list on each call, empty when there is no manager.
        if (manager != null && manager.getDeviceList() != null) {
            devices.addAll(manager.getDeviceList().values());
        }
        return devices;
    }

    public static List<UsbDevice> getPrinterDevices() {
        List<UsbDevice> printers = new ArrayList<>();
        for (UsbDevice device : getAllDevices()) {
            if (isPrinterDevice(device)) {
                printers.add(device);
            }
        }
        return printers;
    }

    public static boolean isPrinterDevice(UsbDevice device) {
        if (device == null) {
            return false;
        }
        // A composite device counts as soon as one interface has the printer class; a device with
        // no interfaces never does.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (UsbConstants.USB_CLASS_PRINTER == device.getInterface(i).getInterfaceClass()) {
                return true;
            }
        }
        return false;
    }

    public static String getDeviceKey(UsbDevice device) {
        return PlatformUtils2.getUsbDeviceKey(device);
    }

    public static UsbDevice findDeviceByKey(String key) {
        for (UsbDevice device : getAllDevices()) {
            // Linear scan of the attached devices; the first whose key equals key wins, and no
            // match gives null.
            if (getDeviceKey(device).equals(key)) {
                return device;
            }
        }
        return null;
    }

    public static boolean hasUsbPermission(UsbDevice device) {
        UsbManager manager = getUsbManager();
        return manager != null && device != null && manager.hasPermission(device);
    }

    public static void requestUsbPermission(UsbDevice device) {
        UsbManager manager = getUsbManager();
        if (manager == null || device == null) {
            return;
        }
        // UsbManager adds the device and the granted flag to this broadcast, which is how the
        // receiver above gets both; the answer arrives later through onPermissionGranted or
        // onPermissionDenied, not from this call.
        PendingIntent intent = PendingIntent.getBroadcast(AndroidEnvironment.getAppContext(), 0,
                new Intent(ACTION_USB_PERMISSION), 0);
        manager.requestPermission(device, intent);
    }

    public static UsbDeviceConnection openConnection(UsbDevice device) {
        UsbManager manager = getUsbManager();
        // Null when there is no manager or device, or when UsbManager cannot open it; a returned
        // connection belongs to the caller, who must close it.
        return manager == null || device == null ? null : manager.openDevice(device);
    }

    /**
     * The brand whose constant name or display name is the device's manufacturer string (case
     * ignored), or null.
     */
    public static DriverBrand parseBrand(UsbDevice device) {
        // device must be non-null; a device without a manufacturer string gives null.
        String manufacturer = device.getManufacturerName();
        if (manufacturer == null) {
            return null;
        }
        for (DriverBrand brand : DriverBrand.values()) {
            // Brands are tried in declaration order and the first match wins; for example a
            // manufacturer string of " X " matches the brand whose constant name or getBrand() is
            // "x" or "X".
            if (manufacturer.trim().equalsIgnoreCase(brand.name()) || manufacturer.trim().equalsIgnoreCase(brand.getBrand())) {
                return brand;
            }
        }
        return null;
    }

    /**
     * The device's product string as model; a product string naming a label (TSPL) printer gives
     * TSPL_THERMAL, any other ESC_THERMAL.
     */
    public static Pair<String, PrintType> parseModelAndType(UsbDevice device) {
        // A device without a product string gives a null pair rather than a default type.
        String product = device.getProductName();
        if (product == null) {
            return null;
        }
        // Example: "USB Label Printer" upper-cases to "USB LABEL PRINTER", which contains LABEL,
        // so TSPL_THERMAL; "POS 80" contains neither word, so ESC_THERMAL.
        boolean label = product.toUpperCase().contains("LABEL") || product.toUpperCase().contains("TSPL");
        return new Pair<>(product, label ? PrintType.TSPL_THERMAL : PrintType.ESC_THERMAL);
    }
}
