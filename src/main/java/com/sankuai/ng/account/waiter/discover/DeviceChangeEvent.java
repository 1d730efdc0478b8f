/*
 * 局域网里一台收银设备被发现或下线（设备的 deviceStatus 说明是哪种）
 */
package com.sankuai.ng.account.waiter.discover;

import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.rxbus.RxEvent;

public class DeviceChangeEvent implements RxEvent {

    private final DeviceInfo deviceInfo;

    /**
     * Keeps the passed DeviceInfo reference unchanged; null is not rejected.
     */
    public DeviceChangeEvent(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
