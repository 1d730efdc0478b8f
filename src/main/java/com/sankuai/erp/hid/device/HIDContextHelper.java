/*
 * Keeps one process-wide Context and converts Android KeyEvents into UnifiedKeyEvents that carry a
 * device identity. The identity is a path built from the source device's vendor and product ids.
 * setContext has to run before anything reads getContext.
 */
package com.sankuai.erp.hid.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.device.util.UsbDeviceUtil;

public class HIDContextHelper {

    private static final String TAG = "HIDContextHelper";

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Only the application Context is kept, so the static field does not hold a short-lived
        // component such as an Activity. A null argument throws NullPointerException.
        HIDContextHelper.context = context.getApplicationContext();
    }

    public static UnifiedKeyEvent convertKeyEvent(KeyEvent keyEvent) {
        UnifiedKeyEvent unifiedKeyEvent = new UnifiedKeyEvent();
        unifiedKeyEvent.setKeyCode(keyEvent.getKeyCode());
        unifiedKeyEvent.setAction(keyEvent.getAction());
        unifiedKeyEvent.setModifiers(keyEvent.getModifiers());
        unifiedKeyEvent.setAltDown(keyEvent.isAltPressed());
        unifiedKeyEvent.setShiftDown(keyEvent.isShiftPressed());
        unifiedKeyEvent.setControlDown(keyEvent.isCtrlPressed());
        unifiedKeyEvent.setCapsLock(keyEvent.isCapsLockOn());

        InputDevice device = keyEvent.getDevice();
        int vendorId = 0;
        int productId = 0;
        // KeyEvent.getDevice() returns null when the event has no associated input device.
        if (device != null) {
            vendorId = device.getVendorId();
            productId = device.getProductId();
        }

        /*
         * 找不到设备时，VendorId和ProductId以0传入下面的方法
         */
        String vidPath = UsbDeviceUtil.toVendorProductPath(vendorId, productId);

        // Only the puid is set. It carries the vendor/product path, so consumers can tell which
        // device produced the key.
        HIDevice hidevice = new HIDevice.Builder()
                .withPuid(vidPath)
                .build();

        unifiedKeyEvent.setHIDevice(hidevice);

        return unifiedKeyEvent;
    }
}
