/*
 * Tests AndroidHidControlChannel on the shadow UsbManager, with HidDeviceConnectionStandIn
 * recording every control transfer. A write becomes a class SET_REPORT to interface 0 with wValue
 * 0x300 | report id, and the id is placed before the data. A read becomes a GET_REPORT with the
 * same wValue, and the leading id is removed before the bytes reach the caller. With report id 0,
 * no id byte is added or removed. Opening fails with a distinct NormalCode for a badly formed
 * name, for an absent device and for a device without permission, and none of these attempts sends
 * a transfer.
 */
package com.sankuai.erp.hid.device.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.sankuai.erp.hid.bean.ChannelConfig;
import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.device.AndroidUsbServiceImpl;
import com.sankuai.erp.hid.device.HIDContextHelper;
import com.sankuai.erp.hid.device.util.UsbDeviceUtil;
import com.sankuai.erp.hid.standin.HidDeviceConnectionStandIn;
import com.sankuai.erp.hid.standin.UsbHidDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * HID 控制通道：以 SET_REPORT 发指令、GET_REPORT 读回数据，报告号的加与去；打不开的设备各得其错误码。
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HidDeviceConnectionStandIn.class)
public class HidControlChannelTest {
    private static final String READER_PATH = "/dev/bus/usb/001/005";

    private UsbManager usbManager;
    private UsbDevice reader;

    @Before
    public void setUp() {
        // Recordings from earlier tests are cleared, so index 0 is this test's first request.
        HidDeviceConnectionStandIn.reset();
        HIDContextHelper.setContext(RuntimeEnvironment.getApplication());
        usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // 明泰 URF-R330 读卡器（vid 4292 / pid 33485）
        reader = UsbHidDevices.create(READER_PATH, 4292, 33485, "MingTech", "URF-R330", UsbHidDevices.CLASS_HID);
    }

    @After
    public void tearDown() {
        AndroidUsbServiceImpl.getInstance().close();
    }

    @Test
    public void reportIdGoesInFrontAndComesOffTheCount() {
        shadowOf(usbManager).addOrUpdateUsbDevice(reader, true);
        AndroidHidControlChannel channel = new AndroidHidControlChannel();
        channel.setConfig(new ChannelConfig.Builder().withReportId((byte) 5).withInterfaceId(0).build());
        // openDevice takes the key built by UsbDeviceUtil.toKey; a name with a COM: prefix is
        // rejected later in this file as a bad name.
        assertEquals(NormalCode.SUCCESS, channel.openDevice(UsbDeviceUtil.toKey(READER_PATH)));

        // 指令前带上报告号，以特征报告（0x300 | 报告号）发给接口 0
        assertEquals(2, channel.write(new byte[]{0x10, 0x20}, 2, 1000));
        assertArrayEquals(new byte[]{5, 0x10, 0x20}, HidDeviceConnectionStandIn.getReceivedReports().get(0));
        // Per the HID standard, 0x21 is a host-to-device class request to an interface and 0x09 is
        // SET_REPORT; 0x300 | 5 gives 0x305, and index 0 is the interface id.
        assertArrayEquals(new int[]{0x21, 0x09, 0x305, 0}, HidDeviceConnectionStandIn.getReceivedRequests().get(0));

        // 读回的报告去掉开头的报告号
        HidDeviceConnectionStandIn.giveInputReport(new byte[]{5, 'C', 'A', 'R', 'D'});
        byte[] data = new byte[4];
        // The five-byte report with id 5 yields 4 data bytes, which matches the requested length.
        assertEquals(4, channel.read(data, 4, 1000));
        assertArrayEquals("CARD".getBytes(), data);
        // 0xa1 is the device-to-host counterpart and 0x01 is GET_REPORT, with the same wValue and
        // interface.
        assertArrayEquals(new int[]{0xa1, 0x01, 0x305, 0}, HidDeviceConnectionStandIn.getReceivedRequests().get(1));
        channel.closeDevice();
    }

    @Test
    public void reportIdZeroSendsAndReadsPlainData() {
        shadowOf(usbManager).addOrUpdateUsbDevice(reader, true);
        AndroidHidControlChannel channel = new AndroidHidControlChannel();
        channel.setConfig(new ChannelConfig.Builder().withReportId((byte) 0).withInterfaceId(0).build());
        assertEquals(NormalCode.SUCCESS, channel.openDevice(UsbDeviceUtil.toKey(READER_PATH)));

        assertEquals(2, channel.write(new byte[]{0x10, 0x20}, 2, 1000));
        // With id 0 no byte is put in front, so the two bytes go out exactly as given.
        assertArrayEquals(new byte[]{0x10, 0x20}, HidDeviceConnectionStandIn.getReceivedReports().get(0));
        HidDeviceConnectionStandIn.giveInputReport(new byte[]{'O', 'K'});
        byte[] data = new byte[2];
        assertEquals(2, channel.read(data, 2, 1000));
        assertArrayEquals("OK".getBytes(), data);
        channel.closeDevice();
    }

    @Test
    public void deviceThatCannotBeOpenedGetsItsCode() {
        AndroidHidControlChannel channel = new AndroidHidControlChannel();
        channel.setConfig(new ChannelConfig.Builder().withReportId((byte) 5).withInterfaceId(0).build());
        // 未打开的通道读写都返回 -1
        assertEquals(-1, channel.read(new byte[4], 4, 1000));
        assertEquals(-1, channel.write(new byte[2], 2, 1000));

        // The name is checked first, so a COM: name is rejected before any device lookup.
        assertEquals(NormalCode.DEVICE_NAME_ERROR, channel.openDevice("COM:" + READER_PATH));
        // The key is well formed, but UsbManager has no device yet.
        assertEquals(NormalCode.DEVICE_NOT_FIND, channel.openDevice(UsbDeviceUtil.toKey(READER_PATH)));
        shadowOf(usbManager).addOrUpdateUsbDevice(reader, false);
        // The device is now present but has no permission.
        assertEquals(NormalCode.DEVICE_NO_PERMISSION, channel.openDevice(UsbDeviceUtil.toKey(READER_PATH)));
        // None of the failed opens sent a control transfer.
        assertEquals(0, HidDeviceConnectionStandIn.getReceivedRequests().size());
    }
}
