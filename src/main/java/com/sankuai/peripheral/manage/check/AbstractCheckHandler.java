/*
 * Identifies a device over a connection that is already open by walking a singly linked chain of
 * handlers. Each handler applies its own config, writes its fixed request, zeroes and fills its
 * read buffer, and asks the subclass whether the reply matches. A match yields a KnownDevice built
 * from that handler's uniqueId and message; otherwise the same connection is passed on to the next
 * handler. Chains are built with setNext before check is called. check never opens or closes the
 * connection, so the caller owns its lifetime.
 */
package com.sankuai.peripheral.manage.check;

import com.sankuai.peripheral.manage.DeviceConfig;
import com.sankuai.peripheral.manage.DeviceConnection;
import com.sankuai.peripheral.manage.KnownDevice;
import com.sankuai.peripheral.manage.PeripheralLog;
import com.sankuai.peripheral.manage.ValueDef;
import com.sankuai.peripheral.manage.constant.DeviceTypes;

import java.util.Arrays;

/**
 * 责任链形式的设备检测组件
 * 多种设备通过发送请求，若得到期望的返回值，则判定为某一设备
 */
public abstract class AbstractCheckHandler {

    private static final String TAG = "AbsCheckHandler";

    private static final int BUFFER_SIZE = 1000;

    private final DeviceConfig config;

    private final byte[]       request;

    protected byte[]           readBuffer;

    @ValueDef(DeviceTypes.class) private final String uniqueId;

    private final String       message;

    /**
     * Null marks the end of the chain; when the last handler does not match, check returns null.
     */
    protected AbstractCheckHandler next;

    /**
     *
     * @param config      配置参数
     * @param request     检测请求的二进制数据
     * @param readBuffer  读取缓存
     * @param uniqueId    责任链节点唯一标识
     * @param message     当前节点message
     */
    public AbstractCheckHandler(final DeviceConfig config, final byte[] request, byte[] readBuffer, final String uniqueId, final String message) {
        this.config = config;
        this.request = request;
        this.readBuffer = readBuffer;
        this.uniqueId = uniqueId;
        this.message = message;
    }

    public KnownDevice check(final DeviceConnection cnx) {
        KnownDevice device = null;
        //应用串口参数config
        cnx.applyConfig(config);
        //发起请求
        int writeLength = cnx.write(request, 0, request.length, BUFFER_SIZE);
        PeripheralLog.debug(TAG, writeLength + " bytes has written.");
        // A short write ends the whole chain and returns null, without trying next.
        if (writeLength >= request.length) {
            // Zeroing matters because matches() receives no read length, so leftover bytes from an
            // earlier, longer reply would otherwise still be in the buffer.
            clearReadBuffer();
            //读取回应
            int readLength = cnx.read(readBuffer, 0, readBuffer.length, BUFFER_SIZE);
            PeripheralLog.debug(TAG, readLength + " bytes has read.");
            //判断是否是此设备
            if (matches()) {
                device = new KnownDevice(uniqueId, message);
            } else if (next != null) {
                // Recursive call, so the stack depth grows with chain length; the next handler
                // reapplies its own config on the same connection before writing.
                device = next.check(cnx);
            }
        }
        return device;
    }

    private void clearReadBuffer() {
        Arrays.fill(readBuffer, (byte) 0);
    }

    /**
     * 设置下一节点
     *
     * @param next 下一节点
     */
    public void setNext(AbstractCheckHandler next) {
        this.next = next;
    }

    /**
     * 判断是否符合此节点要求
     *
     * @return  符合返回true
     */
    public abstract boolean matches();

    /**
     * 返回回应数据长度
     *
     * @return 响应长度
     */
    public abstract int getResponseLength();
}
