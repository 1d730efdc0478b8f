/*
 * 替身（stand-in for the device-binding SDK's manager）：这里没有设备注册服务，也没有与手持设备的连接，
 * 释放与清空连接都没有要做的事
 */
package com.sankuai.ng.component.devicesdk;

public final class DeviceSdkManager {

    private DeviceSdkManager() {
    }

    public static void release() {
    }

    public static void clearConnection() {
    }
}
