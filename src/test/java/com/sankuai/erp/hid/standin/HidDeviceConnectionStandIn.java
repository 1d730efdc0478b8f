/*
 * USB HID 设备控制端点的替身（stand-in，代替读卡器等 HID 硬件；Robolectric 的 UsbDeviceConnection 影子）：
 * 主机发来的 SET_REPORT 报告原样留下供测试读取，GET_REPORT 依次交出测试给的输入报告。
 */
package com.sankuai.erp.hid.standin;

import android.hardware.usb.UsbDeviceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

@Implements(UsbDeviceConnection.class)
public class HidDeviceConnectionStandIn extends ShadowUsbDeviceConnection {
    /**
     * Bit 7 of bmRequestType: when set, the transfer is device-to-host, as in GET_REPORT's 0xa1.
     */
    private static final int DIRECTION_IN = 0x80;

    private static final List<int[]> receivedRequests = new ArrayList<>();
    private static final List<byte[]> receivedReports = new ArrayList<>();
    private static final ConcurrentLinkedQueue<byte[]> inputReports = new ConcurrentLinkedQueue<>();

    /** 设备下一次 GET_REPORT 交出的报告 */
    public static void giveInputReport(byte[] report) {
        inputReports.add(report);
    }

    /** 设备收到的输出报告（SET_REPORT 的数据） */
    public static List<byte[]> getReceivedReports() {
        return receivedReports;
    }

    /** 设备收到的控制请求：{requestType, request, value, index} */
    public static List<int[]> getReceivedRequests() {
        return receivedRequests;
    }

    public static void reset() {
        receivedRequests.clear();
        receivedReports.clear();
        inputReports.clear();
    }

    @Implementation
    @Override
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length,
                                  int timeout) {
        // Every transfer is logged, in either direction, so tests can check the order of requests
        // by index.
        receivedRequests.add(new int[]{requestType, request, value, index});
        if ((requestType & DIRECTION_IN) == 0) {
            // Copies only length bytes, so later reuse of the caller's buffer does not change the
            // record.
            receivedReports.add(Arrays.copyOf(buffer, length));
            return length;
        }
        byte[] report = inputReports.poll();
        // When no report is queued, the method returns -1, the failure value.
        if (report == null) {
            return -1;
        }
        // Truncates to the caller's length: a 5-byte report read with length 3 copies 3 bytes and
        // returns 3.
        int count = Math.min(length, report.length);
        System.arraycopy(report, 0, buffer, 0, count);
        return count;
    }
}
