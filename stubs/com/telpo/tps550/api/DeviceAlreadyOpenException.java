/*
 * 【替身】天波（Telpo）SDK：设备已打开。
 */
package com.telpo.tps550.api;

public class DeviceAlreadyOpenException extends TelpoException {
}
