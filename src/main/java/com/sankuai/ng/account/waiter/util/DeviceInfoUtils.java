/*
 * 主收银设备信息是否有效：已知它的 IP
 */
package com.sankuai.ng.account.waiter.util;

import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.commonutils.StringUtils2;

public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    public static boolean isValid(DeviceInfo deviceInfo) {
        // False when the object is null or when StringUtils2.isEmpty reports deviceIp empty; no
        // other field is checked.
        return deviceInfo != null && !StringUtils2.isEmpty(deviceInfo.deviceIp);
    }
}
