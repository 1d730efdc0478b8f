/*
 * 替身（stand-in for the device-fingerprint SDK）：设备指纹的入口：启动时（FingerInitializer）设入指纹提供者；这里没有指纹服务，不做事。
 */
package com.sankuai.ng.common.finger;

public final class FingerManager {

    private FingerManager() {
    }

    public static void init(DefaultFingerProvider provider) {
    }
}
