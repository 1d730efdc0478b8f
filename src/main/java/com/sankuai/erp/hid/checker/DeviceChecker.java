/*
 * Contract for probing a serial device: check returns a NormalCode result, and getAdapterData
 * names the adapter entry the checker stands for.
 */
package com.sankuai.erp.hid.checker;

import com.sankuai.erp.device.SerialDevice2;
import com.sankuai.erp.hid.constants.HIDAdapterData;
import com.sankuai.erp.hid.constants.NormalCode;

/**
 * <p>
 * 非标设备检测
 * <p>
 */
public interface DeviceChecker {

    /**
     * 设备检测
     *
     * @param device
     *         device
     * @return 检测结果
     */
    NormalCode check(SerialDevice2 device);

    HIDAdapterData getAdapterData();
}
