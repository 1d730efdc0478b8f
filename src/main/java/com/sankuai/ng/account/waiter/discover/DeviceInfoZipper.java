/*
 * 把主收银报给的设备信息与发现的设备配成一对（DeviceDiscoverManager.combineDeviceInfo）
 */
package com.sankuai.ng.account.waiter.discover;

import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import io.reactivex.functions.Function;

/**
 * Bound to one discovered device at construction, so it can map that device's DeviceInfoTO
 * response into a pair.
 */
class DeviceInfoZipper implements Function<DeviceInfoTO, Pair<DeviceInfoTO, DeviceInfo>> {

    private final DeviceInfo deviceInfo;

    DeviceInfoZipper(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Pair<DeviceInfoTO, DeviceInfo> apply(DeviceInfoTO deviceInfoTO) throws Exception {
        return DeviceDiscoverManager.combineDeviceInfo(deviceInfo, deviceInfoTO);
    }
}
