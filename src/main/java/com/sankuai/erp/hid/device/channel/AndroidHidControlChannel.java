/*
 * Carries data to and from a HID device over USB control transfers, using the class requests
 * SET_REPORT and GET_REPORT. The report ids come from the inherited config.
 */
package com.sankuai.erp.hid.device.channel;

import com.sankuai.erp.hid.log.HIDLog;

public class AndroidHidControlChannel extends UsbChannel {
    private static final String TAG = "AndroidHidControlChannel";

    /**
     * This is the high byte of wValue, the HID report type. The value 3 selects a Feature report.
     */
    private static final int REPORT_TYPE_BASE = 0x300;
    /**
     * 0xa1 means device-to-host, class request, interface recipient. 0x21 is the host-to-device
     * counterpart.
     */
    private static final int REQUEST_TYPE_IN = 0xa1;
    private static final int REQUEST_TYPE_OUT = 0x21;
    private static final int REQUEST_GET_REPORT = 0x01;
    private static final int REQUEST_SET_REPORT = 0x09;

    @Override
    protected int writeControl(byte[] buffer, int length, int timeout) {
        if (connection == null) {
            HIDLog.e(TAG, "write: mConnection is null");
            return -1;
        }

        // 低8位表示ReportId
        int wValue = config.outReportId & 0xff | REPORT_TYPE_BASE;
        // For example, outReportId 0x05 gives wValue 0x305. wIndex 0 addresses interface 0.
        return connection.controlTransfer(REQUEST_TYPE_OUT, REQUEST_SET_REPORT,
                wValue, 0, buffer, length, timeout);
    }

    @Override
    protected int readControl(byte[] buffer, int length, int timeout) {
        if (connection == null) {
            HIDLog.e(TAG, "read: mConnection is null");
            return -1;
        }

        // 低8位表示ReportId
        int wValue = config.inReportId & 0xff | REPORT_TYPE_BASE;
        // The transfer size passed here is buffer.length, not the length parameter.
        return connection.controlTransfer(REQUEST_TYPE_IN, REQUEST_GET_REPORT,
                wValue, 0, buffer, buffer.length, timeout);
    }
}
