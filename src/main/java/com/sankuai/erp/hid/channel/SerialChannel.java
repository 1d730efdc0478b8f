/*
 * Serial-port CommChannel built on the peripheral DeviceManager. toNormalCode creates an exclusive
 * connection for the device name with its prefix stripped. It applies port settings mapped from
 * config when config is present, then opens the port and reports the outcome and open time to
 * HidMonitorReporter. It returns SUCCESS or DEVICE_OPEN_FAILURE. write and read delegate to that
 * connection and return -1 until toNormalCode has created it.
 */
package com.sankuai.erp.hid.channel;

import com.sankuai.erp.hid.CommChannel;
import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.monitor.HidMonitorReporter;
import com.sankuai.erp.hid.util.DeviceMapper;
import com.sankuai.erp.hid.util.StringUtils2;
import com.sankuai.peripheral.manage.CnxException;
import com.sankuai.peripheral.manage.DeviceConnection;
import com.sankuai.peripheral.manage.DeviceManager;
import com.sankuai.peripheral.manage.Exclusive;
import com.sankuai.peripheral.manage.PortConfig;
import com.sankuai.peripheral.util.Stopwatch;
import com.sankuai.peripheral.util.ThreadPools;

/**
 * <p>
 * 串口通道类
 * <p>
 */
public class SerialChannel extends CommChannel {
    private static final String LOG_TAG = "SerialChannel";
    /**
     * productName and productType, with "saas", form the Exclusive used to claim the port.
     */
    private final String productName;
    private final String productType;
    /**
     * Stays null until toNormalCode runs, and is replaced by each later call.
     */
    private DeviceConnection port;

    public SerialChannel(String productType, String productName) {
        this.productName = productName;
        this.productType = productType;
    }

    @Override
    public NormalCode toNormalCode(String deviceName) {
        // Null or empty names are rejected before any connection is made.
        if (StringUtils2.isEmpty(deviceName)) {
            throw new IllegalArgumentException("deviceName = " + deviceName);
        }

        // The name without its COM prefix is used both to create the connection and in monitor
        // reports.
        String pureDeviceName = DeviceMapper.stripComPrefix(deviceName);
        port = DeviceManager.getInstance().createConnection(pureDeviceName,
                new Exclusive(productType, productName, "saas"));
        // When config is null the connection keeps its existing settings. Otherwise each config
        // value is translated through a DeviceMapper table into the peripheral library's setting.
        if (config != null) {
            PortConfig erpPortConfig = new PortConfig.Builder()
                    .baudRate(DeviceMapper.getBaudRates().get(config.baudRate))
                    .dataBits(DeviceMapper.getDataBits().get(config.dataBits))
                    .stopBits(DeviceMapper.getStopBits().get(config.stopBits))
                    .parity(DeviceMapper.getParities().get(config.parity))
                    .build();
            port.setPortConfig(erpPortConfig);
            // Pauses 10 ms between applying settings and opening the port.
            ThreadPools.sleepPreservingInterrupt(10L);
        }
        NormalCode result;
        // The stopwatch starts just before open(), and elapsedMillis() is evaluated as a report
        // argument, so the reported time covers the open attempt.
        Stopwatch stopwatch = new Stopwatch();
        try {
            port.open();
            HidMonitorReporter.getInstance().reportDeviceManageSerial(pureDeviceName,
                    true,
                    true,
                    "",
                    stopwatch.elapsedMillis());
            result = NormalCode.SUCCESS;
        } catch (CnxException e) {
            result = NormalCode.DEVICE_OPEN_FAILURE;
            HidMonitorReporter.getInstance().reportDeviceManageSerial(pureDeviceName,
                    true,
                    false,
                    e.getMessage(),
                    stopwatch.elapsedMillis());
        }
        return result;
    }

    @Override
    public void open() {
        if (port != null) {
            port.close();
        }
    }

    @Override
    public int write(byte[] buffer, int writeNum, int writeTimeout) {
        // Writes from offset 0. The result is -1 if toNormalCode has not created a connection.
        return port == null ? -1 : port.write(buffer, 0, writeNum, writeTimeout);
    }

    @Override
    public int read(byte[] buffer, int maxLength, int readTimeout) {
        // Reads into offset 0. The result is -1 if toNormalCode has not created a connection.
        return port == null ? -1 : port.read(buffer, 0, maxLength, readTimeout);
    }
}
