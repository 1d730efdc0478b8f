/*
 * 网络打印机通道：在 DataSender（连接、释放、状态、硬件信息、错误原因）之上，
 * 可打开 socket、发送并读回指定长度的应答，并报告通道是否保持就绪；release2 关闭已打开的连接。
 * 串口通道以 openDevice2 / transmitWithResult2 实现打开与应答读取，openSocket / transmitWithResult 即转给它们。
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.driver.DataSender;

/**
 * The default methods delegate on two levels. openSocket and transmitWithResult call the matching
 * *2 methods, and those throw UnsupportedOperationException unless overridden. An implementation
 * that overrides neither level of a pair therefore fails when the method is called.
 */
public interface BaseNetworkDriver extends DataSender {

    /**
     * 通道是否保持就绪（连接常开），否则每次查询前后打开/释放连接
     */
    boolean isReady();

    default void openSocket(int connectTimeoutMsecs) throws Exception {
        openDevice2(connectTimeoutMsecs);
    }

    default byte[] transmitWithResult(byte[] data, int resultLength, int timeout) throws Exception {
        return transmitWithResult2(data, resultLength, timeout);
    }

    /**
     * The connect timeout given to openSocket arrives here unchanged.
     */
    default void openDevice2(int timeout) throws Exception {
        throw new UnsupportedOperationException("openDevice2");
    }

    default byte[] transmitWithResult2(byte[] data, int resultLength, int timeout) throws Exception {
        throw new UnsupportedOperationException("transmitWithResult2");
    }

    /**
     * Unlike the socket methods, this one is abstract. DriverContext.cancel and the finally blocks
     * of NetworkTransmitterV2 call it.
     */
    void release2();
}
