/*
 * Defines a byte-level link to a hardware device. A caller opens it, moves bytes with read, write
 * and flush or with a single exchange call, and then closes it. The config, timeout and mode
 * setters adjust the link, and parse and exchange return their results as DeviceBuffer objects.
 */
package com.sankuai.erp.wx.io;

import com.sankuai.erp.device.DeviceBuffer;
import com.sankuai.erp.device.DeviceConfig;

/**
 * usb,sp......
 */
public interface DeviceChannel {



    /**
     * 创建连接设备（打开串口/IO连接/执行底层硬件操作）
     */
    void open();

    /**
     * 关闭连接层（关闭串口或其他IO连接）
     */
    void close();

    /**
     * 复位设备
     */
    void reset();

    /**
     * 是否已连接
     *
     * @return
     */
    boolean isOpen();

    /**
     * 刷新末写 (设备层主动写数据给硬件)
     */
    public void flush();

    /**
     * 从设备读取响应
     *
     * @param buffer
     * @param readCount
     * @param timeout
     * @return
     */
    public int read(final byte[] buffer, final int readCount, final int timeout);

    /**
     * 同步写数据
     *
     * @param pBuffer
     * @param writeCount
     * @param timeout
     * @return
     */
    public int write(final byte[] pBuffer, final int writeCount, final int timeout);

    public DeviceConfig getStatus();

    public void setConfig(DeviceConfig config);


    /**
     * Buffer操作
     *
     * @return
     */
    DeviceBuffer parse(byte[] data);

    void setTimeout(int timeout);

    void setMode(int mode);

    /**
     * Sends a slice of sendData given by an offset and a length, whereas write only takes a count.
     */
    DeviceBuffer exchange(byte[] sendData, int sendOffset, int sendLength);
}
