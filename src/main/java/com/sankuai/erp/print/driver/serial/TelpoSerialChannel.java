/*
 * Serial channel that drives the printer through the static ThermalPrinter API rather than a
 * stream. Its flow settings come from the SerialDevice.Serial found for the key given to the
 * constructor, with 512 and 500 used when nothing matches. connect and monitor both go through
 * openDevice. TelpoSerialTransmitter calls checkStatus before a job and transmitInChunks to send
 * it.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.BaseChannel;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;
import com.telpo.tps550.api.DeviceAlreadyOpenException;
import com.telpo.tps550.api.DeviceNotOpenException;
import com.telpo.tps550.api.TelpoException;
import com.telpo.tps550.api.printer.ThermalPrinter;

import java.util.Arrays;

/**
 * 泰堡串口服务类
 */
class TelpoSerialChannel extends BaseChannel {

    private static final Logger2 log = LoggerFactory2.getLogger("TelpoSerialChannel");
    private final String serialPort;
    private final int flowSize;
    private final int flowInterval;

    TelpoSerialChannel(String serialPort) {
        this.serialPort = serialPort;
        SerialDevice.Serial serial = SerialDeviceManager.findSerial(serialPort);
        // 未匹配到串口配置时使用默认流控参数
        this.flowSize = (serial != null) ? serial.getFlowSize() : 512;
        this.flowInterval = (serial != null) ? serial.getFlowInterval() : 500;
    }

    @Override
    public void connect(DataSender.ConnectCallback callback) {
        if (callback != null) {
            // Without a callback nothing is opened.
            callback.onConnectResult(openDevice());
        }
    }

    /**
     * 释放连接
     */
    @Override
    public void release() {
        ThermalPrinter.h();
    }

    /**
     * 设备循环监控
     */
    @Override
    public DriverStatus monitor() {
        // Stays DISCONNECT unless the status read succeeds.
        DriverStatus driverStatus = DriverStatus.DISCONNECT;
        try {
            ThermalPrinter.g();
            driverStatus = SerialStatusEnum.convertPrinterStatus(ThermalPrinter.i());
        } catch (DeviceNotOpenException e) {
            log.error("onMonitor() DeviceNotOpenException", e);
            // A reopen is attempted, but this round still reports DISCONNECT.
            openDevice();
        } catch (TelpoException e) {
            log.error("onMonitor() TelpoException", e);
        }
        return driverStatus;
    }

    /**
     * 查询设备硬件信息，此通道不提供
     *
     * @return null
     */
    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return null;
    }

    private boolean openDevice() {
        try {
            // Calls ThermalPrinter.h, f and g in that order, and counts the device open only if i
            // then matches SerialStatusEnum.OK.status.
            ThermalPrinter.h();
            ThermalPrinter.f();
            ThermalPrinter.g();
            return SerialStatusEnum.OK.status == ThermalPrinter.i();
        } catch (DeviceAlreadyOpenException e) {
            log.error("onConnect() DeviceAlreadyOpenException", e);
            // On DeviceAlreadyOpenException the sequence is repeated once after h. Success here
            // returns true without comparing the status value, while a second failure calls h and
            // returns false.
            ThermalPrinter.h();
            try {
                ThermalPrinter.f();
                ThermalPrinter.g();
            } catch (TelpoException e1) {
                log.error("re-onConnect() TelpoException ", e1);
                ThermalPrinter.h();
                return false;
            }
            return true;
        } catch (TelpoException e) {
            log.error("onConnect() TelpoException", e);
        }
        return false;
    }

    void checkStatus() throws Exception {
        // Exceptions from g propagate, so the transmitter stops before building the job.
        ThermalPrinter.g();
    }

    void transmitInChunks(byte[] data, int size, int interval) throws Exception {
        if (data == null || data.length == 0) {
            return;
        }

        int remain = data.length;
        int offset = 0;
        int contentLen;
        while (remain > 0) {
            // Chunk length comes from the flowSize field, and every chunk, the last included, is
            // followed by a flowInterval sleep. Example: 1000 bytes with flowSize 256 go out as
            // 256, 256, 256 and 232.
            contentLen = Math.min(remain, flowSize);
            byte[] sendData = Arrays.copyOfRange(data, offset, offset + contentLen);

            ThermalPrinter.a(sendData, contentLen);
            offset += contentLen;
            remain -= contentLen;

            try {
                Thread.sleep(flowInterval);
            } catch (InterruptedException e) {
                // An interrupted sleep is logged and sending continues with the next chunk.
                log.error("onTransmit() InterruptedException", e);
            }
        }
    }

    void transmit(byte[] data) throws Exception {
        if (data == null || data.length == 0) {
            return;
        }
        // Sends the whole array in one call with no pacing.
        ThermalPrinter.a(data, data.length);
    }

}
