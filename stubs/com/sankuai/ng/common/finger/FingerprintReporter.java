/*
 * 替身（stand-in for the device-fingerprint SDK）：上报本机的设备指纹。这里没有指纹服务，不上报。
 */
package com.sankuai.ng.common.finger;

public final class FingerprintReporter {

    private FingerprintReporter() {
    }

    public static void report() {
    }
}
