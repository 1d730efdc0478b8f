/*
 * Chain of responsibility for probing one serial connection. Each checker applies its own port
 * settings, sends its fixed request and reads into its own response buffer. If open() accepts
 * those bytes it returns a KnownDevice; otherwise it hands the same connection to nextChecker. The
 * result is null when a write is short, a read fails, or no checker matches.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.peripheral.manage.DeviceConnection;
import com.sankuai.peripheral.manage.KnownDevice;
import com.sankuai.peripheral.manage.PortConfig;
import com.sankuai.peripheral.manage.ValueDef;

import java.util.Arrays;

/**
 * <p>
 * 链式检测：发送请求并读取响应，不匹配时交给下一个检测器
 * <p>
 */
@SuppressWarnings("WeakerAccess")
public abstract class ChainedChecker {
    private static final int TIMEOUT_MS = 1000;
    private final PortConfig portConfig;
    private final byte[] request;
    @ValueDef(com.sankuai.peripheral.manage.constant.DeviceType.class)
    private final String deviceName;
    private final String puid;
    protected ChainedChecker nextChecker;
    /**
     * Subclass open() implementations index into this buffer directly, so it must be at least as
     * long as the highest index they read.
     */
    protected byte[] response;

    public ChainedChecker(PortConfig portConfig,
                          byte[] request,
                          byte[] response,
                          String deviceName,
                          String puid) {
        this.portConfig = portConfig;
        this.request = request;
        this.response = response;
        this.deviceName = deviceName;
        this.puid = puid;
    }

    public KnownDevice check(DeviceConnection connection) {
        KnownDevice knownDevice = null;
        connection.setPortConfig(portConfig);
        int writeSize = connection.write(request, 0 , request.length, TIMEOUT_MS);
        // A short write ends the whole chain with null; later checkers are not tried.
        if (writeSize >= request.length) {
            // Zeroing first stops bytes from an earlier probe being mistaken for this reply.
            clearResponse();
            int read = connection.read(response, 0, response.length, TIMEOUT_MS);
            // A read of 0 still reaches open(), which then judges the zeroed buffer.
            if (read >= 0) {
                if (open()) {
                    knownDevice = new KnownDevice(deviceName, puid);
                } else if (nextChecker != null) {
                    knownDevice = nextChecker.check(connection);
                }
            }
        }
        return knownDevice;
    }

    private void clearResponse() {
        Arrays.fill(response, (byte)0x00);
    }

    public abstract boolean open();

    public void setNextChecker(ChainedChecker next) {
        this.nextChecker = next;
    }
}
