/*
 * 局域网发现到的设备状态：在线（被发现）或已离开
 */
package com.sankuai.ng.common.discover;

public enum DeviceStatus {
    FOUND,
    /**
     * Only two values, so a switch over them covers every case.
     */
    LOST
}
