/*
 * Adapts the AbstractCallbackDataSender contract to static calls on ACR2Service. Writes, connection, status
 * and hardware queries are passed straight through, and release does nothing.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.AbstractCallbackDataSender;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.DataSender.ConnectCallback;

import java.util.Arrays;

public class ACR2Driver extends AbstractCallbackDataSender {

    /**
     * Empty or null data is ignored. Otherwise the array is copied into slices of at most
     * bufferSize bytes, each sent by its own print call. For example, 10 bytes with bufferSize 4
     * go out as [0,4), [4,8) and [8,10). The same listener receives the status of every slice.
     */
    @Override
    public void send(byte[] data, int bufferSize, int delayMills,
                  AsyncTransmitter.StatusListener listener) {
        if (data == null || data.length == 0) {
            return;
        }

        int currentOffset = 0;
        int nextOffset;

        while (currentOffset != data.length) {
            nextOffset = Math.min(currentOffset + bufferSize, data.length);
            ACR2Service.print(Arrays.copyOfRange(data, currentOffset, nextOffset), listener);
            currentOffset = nextOffset;
        }
    }

    @Override
    public void send(byte[] buffer, AsyncTransmitter.StatusListener listener) {
        if (buffer == null || buffer.length == 0) {
            return;
        }

        ACR2Service.print(buffer, listener);
    }

    /**
     * The callback is invoked synchronously with the readiness result that follows initPrinter.
     */
    @Override
    public void connect(ConnectCallback callback) {
        ACR2Service.initPrinter();
        callback.onConnectResult(ACR2Service.isPrinterReady());
    }

    @Override
    public void release() {
    }

    @Override
    public DriverStatus monitor() {
        return ACR2Service.getDriverStatus();
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return ACR2Service.getHardwareInfo();
    }
}
