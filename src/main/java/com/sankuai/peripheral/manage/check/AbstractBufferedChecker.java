/*
 * Base checker for devices that answer a fixed request with a fixed reply. checkDevice opens its
 * own connection through DeviceManager with the given Exclusive setting and applies the config. It
 * then lets the subclass send setup bytes, writes the request, and gives the subclass a second
 * hook. Finally it reads into readBuffer and compares the reply. Subclasses supply the byte arrays
 * and may override the two hooks or matchesResponse. The connection is closed in finally on every
 * path, including when CnxException propagates to the caller.
 */
package com.sankuai.peripheral.manage.check;

import com.sankuai.peripheral.manage.AbstractDeviceChecker;
import com.sankuai.peripheral.manage.CnxException;
import com.sankuai.peripheral.manage.Device;
import com.sankuai.peripheral.manage.DeviceConfig;
import com.sankuai.peripheral.manage.DeviceConnection;
import com.sankuai.peripheral.manage.DeviceManager;
import com.sankuai.peripheral.manage.Exclusive;
import com.sankuai.peripheral.manage.KnownDevice;
import com.sankuai.peripheral.manage.PeripheralLog;
import com.sankuai.peripheral.util.ObjectUtils2;

import java.util.Arrays;

/**
 * 为使用了固定请求（request）和返回（response）的设备实现的检测基类
 */
public abstract class AbstractBufferedChecker extends AbstractDeviceChecker {

    public static final int BUFFER_SIZE = 1000;

    private final String logTag;
    private final KnownDevice knownDevice;
    private final byte[] request;
    private final byte[] response;
    private final DeviceConfig deviceConfig;
    private final Exclusive exclusive;
    /**
     * Exposed to subclasses so an overriding matchesResponse can inspect the raw reply; it is
     * zero-filled before every read.
     */
    protected final byte[] readBuffer;

    /**
     * 构造器
     *
     * @param uniqueId    uniqueId
     * @param priority    priority
     * @param logTag      log type
     * @param knownDevice 设备信息
     * @param exclusive   独占参数
     * @param readBuffer  用于接收数据的缓存
     * @param request     请求数据
     * @param response    响应数据
     * @param deviceConfig 设备配置
     */
    protected AbstractBufferedChecker(String uniqueId, int priority, String logTag, KnownDevice knownDevice, Exclusive exclusive,
            byte[] readBuffer, byte[] request, byte[] response, DeviceConfig deviceConfig) {
        super(uniqueId, priority);
        // All references except uniqueId are rejected up front, so checkDevice can dereference
        // them freely.
        ObjectUtils2.checkNotNull(logTag, "logTag is null.");
        ObjectUtils2.checkNotNull(knownDevice, "KnownDevice is null.");
        ObjectUtils2.checkNotNull(exclusive, "Exclusive is null.");
        ObjectUtils2.checkNotNull(readBuffer, "ReadBuffer is null.");
        ObjectUtils2.checkNotNull(request, "Request is null.");
        ObjectUtils2.checkNotNull(response, "Response is null.");
        ObjectUtils2.checkNotNull(deviceConfig, "DeviceConfig is null.");

        this.logTag = logTag;
        this.knownDevice = knownDevice;
        this.exclusive = exclusive;
        this.readBuffer = readBuffer;
        this.request = request;
        this.response = response;
        this.deviceConfig = deviceConfig;

        // The same Exclusive is kept locally for createConnection and is also handed to the base
        // class.
        this.setExclusive(exclusive);
    }

    /**
     * 验证某个新设备是否是本设备
     *
     * @param device 新设备
     * @return KnownDevice 是本设备返回设备信息，否则返回空
     * @throws CnxException 连接错误会抛出此异常，用于判定是否重新检测
     */
    @Override public final KnownDevice checkDevice(Device device)
            throws CnxException {
        KnownDevice checkedDevice = null;
        //创建连接
        final DeviceConnection cnx = DeviceManager.getInstance().createConnection(device, exclusive);
        try {
            cnx.open();
            //设置设备参数
            cnx.applyConfig(deviceConfig);
            //发送请求前的处理由子类实现，有的设备要先发送配置信息，有的不用
            this.prepareRequest(cnx);
            //发送请求
            int writeLength = cnx.write(request, 0, request.length, BUFFER_SIZE);
            PeripheralLog.debug(logTag, writeLength + " bytes has written.");
            //如果长度不够，表示不是此设备
            if (writeLength < request.length) {
                PeripheralLog.info(logTag, "Device[" + device.deviceName + "] is not a " + knownDevice.deviceType);
                return checkedDevice;
            }
            //请求发送之后、读取之前的处理，默认不实现
            afterRead(cnx);
            //发送完之后就会去读数据，先把缓存清空
            clearReadBuffer();
            // The read length is not passed to matchesResponse; the zero-fill above is what keeps
            // bytes from an earlier reply out of the comparison.
            int readLength = cnx.read(readBuffer, 0, readBuffer.length, BUFFER_SIZE);
            PeripheralLog.debug(logTag, readLength + " bytes has read.");
            // A zero or negative read counts as no reply, and the device is rejected without
            // calling matchesResponse.
            if (readLength > 0) {
                //验证返回数据是否满足要求
                boolean isKnownDevice = matchesResponse();
                PeripheralLog.info(logTag, "Device[" + device.deviceName + "] " + (isKnownDevice ? "is" : "is not") + " a " + knownDevice.deviceType);
                if (matchesResponse()) {
                    checkedDevice = knownDevice;
                }
            } else {
                PeripheralLog.info(logTag, "Device[" + device.deviceName + "] is not a " + knownDevice.deviceType);
            }
        } finally {
            cnx.close();
        }
        return checkedDevice;
    }

    /**
     * 清空读取缓存
     */
    private void clearReadBuffer() {
        Arrays.fill(readBuffer, (byte) 0);
    }

    /**
     * 请求发送之后、读取数据之前调用，默认不实现
     *
     * @param cnx 连接
     */
    protected void afterRead(DeviceConnection cnx) {
    }

    /**
     * 发送请求前调用，有的设备要先发送配置信息，有的不用
     *
     * @param cnx 连接
     */
    protected void prepareRequest(DeviceConnection cnx) {
    }

    /**
     * 是否满足response的要求，默认是判断期望返回和实际返回是否相等
     *
     * @return 是返回true，不是返回false
     */
    protected boolean matchesResponse() {
        // Compares only the first response.length bytes, so extra reply bytes are ignored.
        // Example: response {A,B} against buffer {A,B,C,0,...} matches. If readBuffer is shorter
        // than response, copyOf pads the copy with zeros before comparing.
        return Arrays.equals(response, Arrays.copyOf(readBuffer, response.length));
    }

}
