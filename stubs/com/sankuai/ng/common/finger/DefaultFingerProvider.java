/*
 * 替身（stand-in for the device-fingerprint SDK）：默认的设备指纹提供者。树中暂无读取设备指纹的代码，故没有成员。
 */
package com.sankuai.ng.common.finger;

public class DefaultFingerProvider {
}
