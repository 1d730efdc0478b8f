/*
 * Exercises the AndroidUsbServiceImpl singleton directly against the shadow UsbManager.
 * getRawDevices turns system devices into RawDevice records, and connect answers whether a named
 * device is present and can be used. open registers the broadcast receiver that forwards attach
 * events to the added listeners. Because the service is a shared singleton, tearDown removes the
 * listener and closes the service so that receivers and listeners do not carry over between tests.
 * The tests show that a HID interface maps to type 1, a vendor-specific interface maps to type 2,
 * and a mass-storage device is left out of the list.
 */
package com.sankuai.erp.hid.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.sankuai.erp.hid.bean.RawDevice;
import com.sankuai.erp.hid.callback.RawDeviceListener;
import com.sankuai.erp.hid.standin.UsbHidDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * USB HID 管理（AndroidUsbServiceImpl）从系统 UsbManager 找到插入的 HID 设备，并把插拔广播转给监听者。
 */
@RunWith(RobolectricTestRunner.class)
public class UsbHidDeviceDiscoveryTest {

    /**
     * Only attach events are recorded, since the test checks nothing else.
     */
    private final List<RawDevice> attached = new ArrayList<>();
    private final RawDeviceListener listener = new RawDeviceListener() {
        @Override
        public void onDeviceAdded(RawDevice device) {
        }

        @Override
        public void onDeviceRemoved(RawDevice device) {
        }

        @Override
        public void onDeviceAttached(RawDevice device) {
            attached.add(device);
        }

        @Override
        public void onDeviceDetached(RawDevice device) {
        }
    };
    private Application app;
    private UsbManager usbManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HIDContextHelper.setContext(app);
        usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
    }

    @After
    public void tearDown() {
        AndroidUsbServiceImpl.getInstance().removeListener(listener);
        AndroidUsbServiceImpl.getInstance().close();
    }

    @Test
    public void findsHidDeviceAndHearsItsAttach() {
        UsbDevice reader = UsbHidDevices.create("/dev/bus/usb/001/002", 0x1a86, 0xe010, "MT", "IC Reader",
                UsbHidDevices.CLASS_HID);
        UsbDevice disk = UsbHidDevices.create("/dev/bus/usb/001/003", 0x0781, 0x5567, "Disk", "Storage",
                UsbHidDevices.CLASS_MASS_STORAGE);
        shadowOf(usbManager).addOrUpdateUsbDevice(reader, true);
        // The other test lists a serial device that has no permission, so this disk is dropped for
        // its class and not for its missing permission.
        shadowOf(usbManager).addOrUpdateUsbDevice(disk, false);
        AndroidUsbServiceImpl service = AndroidUsbServiceImpl.getInstance();

        List<RawDevice> devices = service.getRawDevices();
        assertEquals(1, devices.size());
        RawDevice found = devices.get(0);
        assertEquals("/dev/bus/usb/001/002", found.getName());
        assertEquals(0x1a86, found.getVid());
        assertEquals(0xe010, found.getPid());
        assertEquals(1, found.getType());
        assertTrue(service.connect(found.getName()));
        // An unknown device name gives false rather than an exception.
        assertFalse(service.connect("/dev/bus/usb/009/009"));
        assertNotNull(service.openDevice(service.getDevice(found.getName())));

        service.addListener(listener);
        // The listener is added before open, and the broadcast is sent only afterwards, so the
        // receiver is already registered when the broadcast arrives.
        service.open();
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, reader));
        // Broadcast delivery is queued on the main looper, and idling it runs the receiver before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, attached.size());
        assertEquals("IC Reader", attached.get(0).getProductName());
    }

    @Test
    public void vendorSpecificDeviceIsSerialType() {
        shadowOf(usbManager).addOrUpdateUsbDevice(UsbHidDevices.create("/dev/bus/usb/002/004", 0x067b, 0x2303,
                "Prolific", "Serial", UsbHidDevices.CLASS_VENDOR), false);

        List<RawDevice> devices = AndroidUsbServiceImpl.getInstance().getRawDevices();
        assertEquals(1, devices.size());
        assertEquals(2, devices.get(0).getType());
        // The device is listed but cannot be connected, because it was added without permission.
        assertFalse(AndroidUsbServiceImpl.getInstance().connect("/dev/bus/usb/002/004"));
    }
}
