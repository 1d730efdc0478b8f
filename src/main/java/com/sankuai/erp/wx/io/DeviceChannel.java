/*
 * Defines a byte-level link to a hardware device, as AndroidUsbChannel implements it: bytes move
 * with readBytes and writeBytes or with a single readPacket exchange; the device-state, timeout and
 * mode setters adjust the link, and decode and readPacket return their results as DeviceOutputBuffer
 * objects.
 */
package com.sankuai.erp.wx.io;

import com.sankuai.erp.device.DeviceOutputBuffer;
import com.sankuai.erp.device.SerialDevice2;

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
    boolean isConnected();

    /**
     * 刷新末写 (设备层主动写数据给硬件)
     */
    public void flush();

    /**
     * 从设备读取响应
     *
     * @param buffer
     * @param offset
     * @param length
     * @return
     */
    public int readBytes(final byte[] buffer, final int offset, final int length);

    /**
     * 同步写数据
     *
     * @param pBuffer
     * @param offset
     * @param length
     * @return
     */
    public int writeBytes(final byte[] pBuffer, final int offset, final int length);

    public SerialDevice2 getDeviceState();

    public void setDeviceState(SerialDevice2 device);


    /**
     * Buffer操作
     *
     * @return
     */
    DeviceOutputBuffer decode(byte[] data);

    void setTimeout(int timeout);

    void setMode(int mode);

    /**
     * Sends a slice of sendData given by an offset and a length and gathers the reply.
     */
    DeviceOutputBuffer readPacket(byte[] sendData, int sendOffset, int sendLength);
}
