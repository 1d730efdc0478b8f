package com.sankuai.ng.component.devicesdk.android;

import com.sankuai.ng.component.devicesdk.callback.IDeviceConnectCallback;
import com.sankuai.ng.component.devicesdk.callback.IDeviceSdkCallback;

/**
 * 替身（stand-in for the maker's device SDK helper that connects the pad to the device service of a store）：
 * 这里没有设备服务，没有要连的连接，所以连接、重连与断开都直接报成功，释放不做事。
 */
public final class DeviceSdkHelper {
    private DeviceSdkHelper() {
    }

    public static void connect(int poiId, IDeviceConnectCallback callback) {
        callback.onSuccess();
    }

    public static void reconnect(int poiId, IDeviceConnectCallback callback) {
        callback.onSuccess();
    }

    public static void release() {
    }

    public static void disconnect(IDeviceSdkCallback callback) {
        callback.onSuccess();
    }
}
