/*
 * Runs AndroidHidDeviceManager over the shadow UsbManager, with HidDeviceConnectionStandIn
 * replacing UsbDeviceConnection so that control transfers can be inspected and answered. Listener
 * callbacks go into blocking queues, so the tests can poll with a timeout for attach and detach
 * reports made on the manager's own thread. The first test checks that only the preset reader is
 * reported out of two HID devices. It then opens an AndroidHidControlChannel by the reported name
 * for one write and read, and broadcasts a detach. The second checks that a reader without
 * permission is never reported as attached. setUp clears the shadow's static state and tearDown
 * stops the manager.
 */
package com.sankuai.erp.hid.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.sankuai.erp.hid.bean.ChannelConfig;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.callback.DeviceConnectionListener;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.device.channel.AndroidHidControlChannel;
import com.sankuai.erp.hid.standin.HidDeviceConnectionStandIn;
import com.sankuai.erp.hid.standin.UsbHidDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * USB HID 管理：插着的设备里认出预置的读卡器（明泰 URF-R330），报告接入/拔出；按它的设备名打开 HID 通道读回数据。
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HidDeviceConnectionStandIn.class)
public class AndroidHidDeviceManagerTest {
    /**
     * Blocking, thread-safe queues, because the callbacks arrive on a thread other than the test's
     * and poll needs a timeout.
     */
    private final BlockingQueue<HIDevice> attached = new LinkedBlockingQueue<>();
    private final BlockingQueue<HIDevice> detached = new LinkedBlockingQueue<>();
    private final DeviceConnectionListener listener = new DeviceConnectionListener() {
        @Override
        public void onDeviceAttached(HIDevice device) {
            attached.add(device);
        }

        @Override
        public void onDeviceDetached(HIDevice device) {
            detached.add(device);
        }

        @Override
        public void onDeviceCheckSuccess() {
        }

        @Override
        public void onDeviceCheckFailure() {
        }
    };
    private Application app;
    private UsbManager usbManager;
    private AndroidHidDeviceManager manager;

    @Before
    public void setUp() {
        // The shadow keeps its recordings in static lists, so they are cleared before each test;
        // otherwise reports from earlier tests would show up here.
        HidDeviceConnectionStandIn.reset();
        app = RuntimeEnvironment.getApplication();
        HIDContextHelper.setContext(app);
        usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        manager = new AndroidHidDeviceManager(listener, AndroidUsbServiceImpl.getInstance());
    }

    @After
    public void tearDown() {
        manager.stop();
    }

    @Test
    public void findsPresetReaderAndReadsFromIt() throws Exception {
        UsbDevice reader = UsbHidDevices.create("/dev/bus/usb/001/005", 4292, 33485, "MingTech", "URF-R330",
                UsbHidDevices.CLASS_HID);
        shadowOf(usbManager).addOrUpdateUsbDevice(reader, true);
        // 未预置的 HID 设备（如键盘）不归它管
        shadowOf(usbManager).addOrUpdateUsbDevice(UsbHidDevices.create("/dev/bus/usb/001/006", 0x046d, 0xc31c,
                "Logitech", "Keyboard", UsbHidDevices.CLASS_HID), true);
        manager.start();

        HIDevice device = attached.poll(5, TimeUnit.SECONDS);
        assertNotNull(device);
        assertEquals(HIDeviceType.IC_READER, device.getType());
        // The reported model drops the hyphen that appears in the product name.
        assertEquals("URFR330", device.getModel());

        AndroidHidControlChannel channel = new AndroidHidControlChannel();
        // Report id 1 is put in front of writes and taken off reads: the two data bytes go out as
        // {1, 0x30, 0x31}, and the five-byte input report comes back as four bytes.
        channel.setConfig(new ChannelConfig.Builder().withReportId((byte) 1).withInterfaceId(0).build());
        assertEquals(NormalCode.SUCCESS, channel.openDevice(device.getName()));
        assertEquals(2, channel.write(new byte[]{0x30, 0x31}, 2, 1000));
        assertArrayEquals(new byte[]{1, 0x30, 0x31}, HidDeviceConnectionStandIn.getReceivedReports().get(0));
        HidDeviceConnectionStandIn.giveInputReport(new byte[]{1, 0x00, 0x12, 0x34, 0x56});
        byte[] reply = new byte[4];
        assertEquals(4, channel.read(reply, 4, 1000));
        assertArrayEquals(new byte[]{0x00, 0x12, 0x34, 0x56}, reply);
        channel.closeDevice();

        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, reader));
        // Drains the main looper so the registered receiver handles the detach broadcast before
        // the poll.
        shadowOf(Looper.getMainLooper()).idle();
        HIDevice gone = detached.poll(5, TimeUnit.SECONDS);
        assertNotNull(gone);
        assertEquals(device.getPuid(), gone.getPuid());
        // 拔出与启动时的扫描在同一条线程上依次处理：此时扫描已完，键盘没有被报告
        assertTrue(attached.isEmpty());
    }

    @Test
    public void readerWithoutPermissionIsNotReported() throws Exception {
        shadowOf(usbManager).addOrUpdateUsbDevice(UsbHidDevices.create("/dev/bus/usb/001/005", 4292, 33485,
                "MingTech", "URF-R330", UsbHidDevices.CLASS_HID), false);
        manager.start();
        // 停止时按同一条线程依次报告移除：收到移除时启动的扫描已处理完
        manager.stop();

        // stop reports the removal of the scanned device, so a detach arrives even though no
        // attach was ever reported.
        assertNotNull(detached.poll(5, TimeUnit.SECONDS));
        assertTrue(attached.isEmpty());
    }
}
