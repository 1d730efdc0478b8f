package com.sankuai.ng.component.devicesdk.android;

import android.content.Context;

import com.sankuai.ng.component.devicesdk.env.DeviceEnvProvider;

/**
 * 替身（stand-in for the maker's device binding SDK）：这里没有设备注册/绑定服务，init 只记下宿主信息。
 */
public final class DeviceSdk {
    private static volatile Context sContext;
    private static volatile DeviceEnvProvider sEnvProvider;

    private DeviceSdk() {
    }

    public static void init(Context context, DeviceEnvProvider envProvider) {
        sContext = context;
        sEnvProvider = envProvider;
    }
}
