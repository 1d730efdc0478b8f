/*
 * Drives RemoteUsbDeviceManager against one simulated USB serial device whose traffic passes
 * through UsbSerialDevice.attach, so each test decides how the far end answers. Setup sets Build
 * brand and model to the NewsmyS16Filter values, registers a permitted vendor-class device in the
 * shadow UsbManager and initialises the singleton manager. Teardown releases the device by name
 * and detaches the streams, so the next test starts unplugged. A silent port is found as a
 * customer display, a port that answers every query with the OK response is classed as a base
 * station, and a port with no streams is not returned.
 */
package com.sankuai.erp.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbManager;

import com.felhr.usbserial.UsbSerialDevice;
import com.sankuai.erp.hid.standin.UsbHidDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * 按类型找串口设备：纽曼（Newsmy）S16 收银机上插着一个 CH340 串口设备（RemoteUsbDeviceManager 经 UsbManager 扫描、打开）。
 * 不应答基站查询的是客显，应答 GOK 的是点菜宝基站；打不开的设备不交给调用方。
 */
@RunWith(RobolectricTestRunner.class)
public class SerialDeviceLookupTest {
    private static final String NAME = "/dev/bus/usb/001/005";

    @Before
    public void plugIn() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setBrand(NewsmyS16Filter.VENDOR_NAME);
        ShadowBuild.setModel(NewsmyS16Filter.MODEL_NAME);
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(UsbHidDevices.create(NAME, 0x1a86, 0x7523, "WCH", "USB Serial",
                UsbHidDevices.CLASS_VENDOR), true);
        // init runs after the device is registered, so the device is already present in UsbManager
        // when the manager starts.
        RemoteUsbDeviceManager.getInstance().init(app);
    }

    @After
    public void unplug() {
        RemoteUsbDeviceManager.getInstance().releaseDeviceByName(NAME);
        UsbSerialDevice.attach(null, null);
    }

    @Test
    public void customerDisplayIsFoundAsKexian() {
        // An empty input stream means the device never answers the base-station query, and its
        // writes go to a buffer that nothing reads.
        UsbSerialDevice.attach(new ByteArrayInputStream(new byte[0]), new ByteArrayOutputStream());

        SerialDevice2 display = RemoteUsbDeviceManager.getInstance().findDevice2(DeviceType.KEXIAN_DEVICE, null);
        assertNotNull(display);
        assertEquals(NAME, display.getName());
        display.close();
    }

    @Test
    public void baseStationIsNotTakenAsKexian() throws IOException {
        PipedInputStream fromStation = new PipedInputStream();
        final PipedOutputStream reply = new PipedOutputStream(fromStation);
        // 基站对每条查询都回 GOK
        UsbSerialDevice.attach(fromStation, new OutputStream() {
            @Override
            public void write(int b) {
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // Every array write is answered with CommonWxChecker.okResponse, while single-byte
                // writes are dropped, so only array writes produce a reply.
                reply.write(CommonWxChecker.okResponse);
            }
        });

        // Both lookups run against the same answering device: the display lookup must reject it
        // and the base-station lookup must accept it.
        assertNull(RemoteUsbDeviceManager.getInstance().findDevice2(DeviceType.KEXIAN_DEVICE, null));
        SerialDevice2 station = RemoteUsbDeviceManager.getInstance().findDevice2(DeviceType.DCB_DEVICE, null);
        assertNotNull(station);
        station.close();
    }

    @Test
    public void deviceThatFailsToOpenIsNotReturned() {
        // 串口另一头没接上，端口打不开
        UsbSerialDevice.attach(null, null);

        // With null streams the port cannot open, and openDeviceByName returns null instead of a
        // device that is only half open.
        assertNull(RemoteUsbDeviceManager.getInstance().openDeviceByName(NAME));
    }
}
