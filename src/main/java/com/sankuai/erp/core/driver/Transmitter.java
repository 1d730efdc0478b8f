/*
 * 驱动的发送流程：定时被调用，从队列取作业发到打印机；stop 后不再发送。
 */
package com.sankuai.erp.core.driver;

public interface Transmitter {
    void transmit();

    void stop();
}
