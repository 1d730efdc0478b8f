/*
 * Presents the bound service held by CentermMobileService as an AbstractCallbackDataSender. It reports
 * connection through initPrinter and status through getDriverStatus, while raw byte writes are
 * discarded.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.AbstractCallbackDataSender;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.DataSender.ConnectCallback;

/**
 * 升腾打印驱动实现
 */
public class CentermMobileDriver extends AbstractCallbackDataSender {

    CentermMobileDriver() {
    }

    /**
     * initPrinter calls onResult exactly once on every path, including a missing service or an
     * exception, so the callback is never left waiting.
     */
    @Override
    public synchronized void connect(ConnectCallback callback) {
        CentermMobileService.initPrinter(new CentermMobileService.InitCallback() {

            @Override
            public void onResult(boolean isSuccess) {
                callback.onConnectResult(isSuccess);
            }
        });
    }

    @Override
    public void release() {
    }

    @Override
    public DriverStatus monitor() {
        return CentermMobileService.getDriverStatus();
    }

    /**
     * No hardware details are reported for this driver.
     */
    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return null;
    }

    /**
     * Byte data sent through either write method is dropped without notifying the listener.
     */
    @Override
    public void send(byte[] buffer, int bufferSize, int delay,
                  AsyncTransmitter.StatusListener listener) {
        // ignored
    }

    @Override
    public void send(byte[] buffer, AsyncTransmitter.StatusListener listener) {
        // ignored
    }

}
