/*
 * 【替身】天波（Telpo）SDK 的设备异常基类。
 */
package com.telpo.tps550.api;

public class TelpoException extends Exception {

    public TelpoException() {
    }

    public TelpoException(String message) {
        super(message);
    }
}
