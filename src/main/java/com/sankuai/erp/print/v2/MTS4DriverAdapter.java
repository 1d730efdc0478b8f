/*
 * Adapts the generic data-sender interface to MTS4Service: sends go to MTS4Service.print, connect
 * initializes the printer, and status and hardware queries are passed through.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.AbstractCallbackDataSender;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.utils.CommonUtils;

import java.util.Arrays;

public class MTS4DriverAdapter extends AbstractCallbackDataSender {


    @Override
    public void send(byte[] bytes, AsyncTransmitter.StatusListener listener) throws Exception {
        // Null or empty data returns without calling the listener, so a caller waiting on it only
        // ends by timeout.
        if (bytes == null || bytes.length == 0) {
            return;
        }

        MTS4Service.print(bytes, listener);
    }

    @Override
    public void send(byte[] bytes, int pageLength, int interval, AsyncTransmitter.StatusListener listener) throws Exception {
        if (bytes == null || bytes.length == 0) {
            return;
        }

        // Sends pageLength-sized slices with a pause after each one, including the last. E.g. 10
        // bytes with pageLength 4 go out as [0,4), [4,8), [8,10). pageLength must be positive for
        // end to advance.
        int start = 0;
        int end = 0;

        while (end != bytes.length) {

            if (start + pageLength < bytes.length) {
                end = start + pageLength;
            } else {
                end = bytes.length;
            }

            MTS4Service.print(Arrays.copyOfRange(bytes, start, end), listener);

            CommonUtils.quietSleep(interval);

            start = end;
        }
    }

    @Override
    public void connect(DataSender.ConnectCallback cb) {

        MTS4Service.initPrinter();

        // Reports the driver state right after initPrinter returns, without waiting for any later
        // connection.
        cb.onConnectResult(MTS4Service.isDriverOk());
    }

    @Override
    public void release() {
        // default do nothing
    }

    @Override
    public DriverStatus monitor() {
        return MTS4Service.getDriverStatus();
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return MTS4Service.getHardwareInfo();
    }

}
