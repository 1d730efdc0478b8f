/*
 * 局域网里广播自己的设备类型（设备信息的 deviceType 是它的名字）
 */
package com.sankuai.ng.common.discover;

public enum DeviceType {
    POS
}
