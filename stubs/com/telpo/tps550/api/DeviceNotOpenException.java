/*
 * 【替身】天波（Telpo）SDK：设备未打开。
 */
package com.telpo.tps550.api;

public class DeviceNotOpenException extends TelpoException {

    public DeviceNotOpenException(String message) {
        super(message);
    }
}
