/*
 * 驱动的发送流程：定时被调用（transmit），从队列取作业发到打印机；cancel 中止正在等待的发送。
 */
package com.sankuai.erp.core.driver;

/**
 * NetworkTransmitterV2 is one implementation, created by the inner core of DefaultNetworkDriverV2.
 */
public interface Transmitter {
    void transmit();

    void cancel();
}
