/*
 * A Channel that forwards connection, status polling and byte writes to static methods of
 * VellerelPrinterManager. connect initialises the printer and reports readiness through the callback,
 * and monitor returns the manager's driver status. Writes send the data either whole or in slices
 * of at most maxBufferSize bytes. release and hardware queries do nothing.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.AbstractCallbackDataSender;
import com.sankuai.erp.core.driver.DataSender;

import java.util.Arrays;

public class VellerelCommChannel extends AbstractCallbackDataSender {

    private static final String channelTag = "VellerelChannel";

    VellerelCommChannel() {
    }

    @Override
    public synchronized void connect(DataSender.ConnectCallback callback) {
        VellerelPrinterManager.initPrinter(); //初始化打印机
        callback.onConnectResult(VellerelPrinterManager.isReady());
    }

    @Override
    public void release() {

    }

    @Override
    public DriverStatus monitor() {
        return VellerelPrinterManager.getDriverStatus();
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return null;
    }

    @Override
    public void send(byte[] data, int maxBufferSize, int timeout, AsyncTransmitter.StatusListener statusListener) {
        // Null or empty data sends nothing and never reaches statusListener.
        if (data == null || data.length == 0) {
            return;
        }
        int startIndex = 0;
        int endIndex = 0;
        // Splits data into consecutive ranges; for example, length 10 with maxBufferSize 4 gives
        // [0,4), [4,8) and [8,10), each printed in order with the same listener.
        while (endIndex != data.length) {
            if (startIndex + maxBufferSize < data.length) {
                endIndex = startIndex + maxBufferSize;
            } else {
                endIndex = data.length;
            }
            // copyOfRange gives each slice its own array, so print never sees bytes beyond the
            // current slice.
            byte[] realEscArray = Arrays.copyOfRange(data, startIndex, endIndex);
            //本次分包发送的打印指令
            VellerelPrinterManager.print(realEscArray, statusListener);
            startIndex = endIndex;
        }
    }

    @Override
    public void send(byte[] data, AsyncTransmitter.StatusListener statusListener) {
        if (data == null || data.length == 0) {
            return;
        }
        VellerelPrinterManager.print(data, statusListener);
    }


}
