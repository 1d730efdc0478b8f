/*
 * 监听驱动硬件信息（MAC等）的变化。
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverHardWareInfo;

public interface DriverInfoListener {
    /**
     * Receives the driver's puid and its new hardware details, such as the MAC.
     */
    void onDriverInfoChange(String puid, DriverHardWareInfo hardWareInfo);
}
