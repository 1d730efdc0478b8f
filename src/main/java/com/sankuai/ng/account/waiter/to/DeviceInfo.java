/*
 * 旧版本记下的主收银设备信息，以 JSON 存在默认偏好里
 */
package com.sankuai.ng.account.waiter.to;

public class DeviceInfo {
}
