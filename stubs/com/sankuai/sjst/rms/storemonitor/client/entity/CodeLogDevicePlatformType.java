/*
 * 替身（stand-in for the maker's store-monitor reporting SDK）：上报设备的平台。
 */
package com.sankuai.sjst.rms.storemonitor.client.entity;

public enum CodeLogDevicePlatformType {
    ANDROID,
    IOS
}
