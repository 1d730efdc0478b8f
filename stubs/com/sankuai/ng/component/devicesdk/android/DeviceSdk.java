/*
 * Keeps only init's context; the env provider and all callbacks passed in are dropped unused.
 */
package com.sankuai.ng.component.devicesdk.android;

import android.content.Context;

import com.sankuai.ng.component.devicesdk.callback.StringCallback;
import com.sankuai.ng.component.devicesdk.env.DeviceEnvProvider;

/**
 * 替身（stand-in for the maker's device binding SDK）：这里没有设备注册/绑定服务，init 只记下上下文。
 */
public final class DeviceSdk {
    private static Context context;

    private DeviceSdk() {
    }

    public static void init(Context context, DeviceEnvProvider envProvider) {
        DeviceSdk.context = context;
    }

    /**
     * init 时给的上下文；没有 init 过为 null。
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 设备注册后由服务端发的应用 key；这里没有注册服务，所以没有 key。
     */
    public static String getAppKey() {
        return null;
    }

    /**
     * 设备注册后由服务端发的设备统一标识；这里没有注册服务，所以没有。
     */
    public static String getUnionId() {
        return null;
    }

    /**
     * 登记设备服务的结果监听；这里没有设备服务，监听不会收到结果。
     */
    public static void registerListener(StringCallback callback) {
    }

    /**
     * 按门店连上设备服务；这里没有设备服务，不连接。
     */
    public static void connect(int poiId, StringCallback callback) {
    }
}
