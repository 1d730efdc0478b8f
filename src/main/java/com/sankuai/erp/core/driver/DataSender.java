/*
 * 打印机连接通道：驱动通过它连接打印机、查询状态与硬件信息、取最近一次的错误原因并释放连接。
 * 连接结果通过 ConnectCallback 回调。
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ErrorReason;

/**
 * Channels implement this interface: BaseChannel keeps the error reason in a field, and
 * BaseNetworkDriver adds socket operations. connect returns nothing, so its outcome arrives later
 * through ConnectCallback.
 */
public interface DataSender {

    /**
     * 连接打印机，结果通过回调返回
     */
    void connect(ConnectCallback connectCallback);

    /**
     * 释放连接
     */
    void release();

    /**
     * 查询打印机状态
     */
    DriverStatus monitor();

    /**
     * 查询打印机硬件信息
     */
    DriverHardWareInfo queryDriverHardWareInfo();

    /**
     * 最近一次通信失败的原因，没有时为 null
     */
    ErrorReason queryErrorReason();

    /**
     * It has a single method, so a lambda can be passed to connect.
     */
    interface ConnectCallback {
        void onConnectResult(boolean success);
    }
}
