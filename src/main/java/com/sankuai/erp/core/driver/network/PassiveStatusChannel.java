/*
 * A channel that reports a successful connection without opening anything and cannot be polled, so
 * its status comes only from a four-byte reply. Faults are checked in a fixed order: open cover,
 * then paper out, then cutter error.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverStatus;

/**
 * 被动状态通道：连接直接视为成功，不支持主动监控，状态由返回的状态字节解析
 */
public class PassiveStatusChannel extends DetectorNetworkChannel {

    /**
     * 开盖位（第 0 字节）
     */
    private static final int OPEN_COVER_BIT = 32;

    /**
     * 缺纸位（第 2 字节）
     */
    private static final int MISS_PAPER_BITS = 12;

    /**
     * 切刀错误位（第 1 字节）
     */
    private static final int CUT_ERROR_BIT = 128;


    /**
     * 断开连接位（第 0 字节）
     */
    private static final int DISCONNECT_BIT = 8;

    public PassiveStatusChannel(String deviceId, ConnectionParameter connectionParameter) {
        super(deviceId, connectionParameter);
    }

    @Override
    public synchronized void connect(ConnectionCallback callback) {
        // A null callback makes connect do nothing; otherwise the callback is told true at once.
        if (callback == null) {
            return;
        }

        callback.onConnected(true);
    }

    @Override
    public DriverStatus monitor() {
        // Polling is not supported here, so callers must rely on parsed status bytes instead.
        throw new UnsupportedOperationException();
    }

    /**
     * 解析状态字节
     *
     * @param statusBytes 4 个字节的状态集合
     * @return DriverStatus
     */
    @Override
    DriverStatus parseStatusBytes(byte[] statusBytes) {
        // Any array that is not exactly four bytes long is treated as a lost connection.
        if (statusBytes == null || 4 != statusBytes.length) {
            return DriverStatus.DISCONNECT;
        }

        DriverStatus finalStatus;

        //断开连接判定
        if ((statusBytes[0] & DISCONNECT_BIT) == 0) {
            finalStatus = DriverStatus.OK;
        } else {
            finalStatus = DriverStatus.DISCONNECT;
        }

        //开盖判定
        if ((statusBytes[0] & OPEN_COVER_BIT) > 0) {
            return DriverStatus.OPEN_BOX;
        }

        //少纸判定
        if ((statusBytes[2] & MISS_PAPER_BITS) == MISS_PAPER_BITS) {
            return DriverStatus.MISS_PAPER;
        }


        //切刀错误判定
        if ((statusBytes[1] & CUT_ERROR_BIT) > 0) {
            return DriverStatus.CUT_ERROR;
        }

        // Reached only when no fault bit is set, so the disconnect bit in byte 0 decides the
        // result.
        return finalStatus;
    }
}
