/*
 * 串口类驱动的基类型：驱动管理器在重连时把新的串口参数（波特率等）交给它。
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.SerialDeviceParams;

/**
 * Implementers take replacement serial settings through setSerialDeviceParams, which is the
 * interface's only method.
 */
public interface AbstractTransmitter2 {

    void setSerialDeviceParams(SerialDeviceParams params);
}
