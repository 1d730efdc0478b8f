/*
 * 替身（stand-in for the maker's device binding SDK）：设备 id。这里没有设备注册服务，第一次取时在本机生成一个正整数 id，
 * 存在本 SDK 的偏好里，以后一直给同一个（清掉应用数据才会换）
 */
package com.sankuai.ng.component.devicesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.ng.common.utils.AppContext;

import java.security.SecureRandom;

public final class DeviceIdUtils {
    private static final String PREFERENCE_NAME = "device_sdk";
    private static final String DEVICE_ID_KEY = "device_id";

    private DeviceIdUtils() {
    }

    public static synchronized int getDeviceId() {
        SharedPreferences preferences = AppContext.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        int deviceId = preferences.getInt(DEVICE_ID_KEY, 0);
        if (deviceId <= 0) {
            // Draws 1 to Integer.MAX_VALUE - 1, so the default 0 always means no id is stored yet.
            deviceId = new SecureRandom().nextInt(Integer.MAX_VALUE - 1) + 1;
            preferences.edit().putInt(DEVICE_ID_KEY, deviceId).commit();
        }
        return deviceId;
    }
}
