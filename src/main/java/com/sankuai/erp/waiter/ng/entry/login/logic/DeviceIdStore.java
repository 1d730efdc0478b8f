/*
 * Persists a device id in app preferences, with save, clear and read operations sharing one key.
 */
package com.sankuai.erp.waiter.ng.entry.login.logic;

import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.component.devicesdk.DeviceSdkConfig;

/**
 * 保存设备id
 */
public final class DeviceIdStore {
    private static final String TAG = "DeviceHelper";
    private static final String DEVICE_ID_KEY = "device_id";

    public DeviceIdStore() {
    }

    /**
     * 保存设备id
     */
    public static void saveDeviceId(int deviceId) {
        AppPreferences.getPreferences().edit()
                .putInt(DEVICE_ID_KEY, deviceId)
                .apply();

        LoganLogger.i(TAG, String.format("write device id: %s", deviceId));
    }

    /**
     * 清除设备id
     */
    public static void clearDeviceId() {
        // The id is read before removal only so the log shows what was removed; with nothing
        // stored this logs the SDK's default.
        int preDeviceId = getDeviceId();
        AppPreferences.getPreferences().edit().remove(DEVICE_ID_KEY).apply();
        LoganLogger.i(TAG, String.format("remove device id: %s", preDeviceId));
    }

    /**
     * 获取设备id: 保存在preference中的优先，然后是设备预存的
     */
    public static int getDeviceId() {
        // A stored id wins; otherwise the value from DeviceSdkConfig is returned, so after
        // clearDeviceId this falls back to the SDK value rather than zero.
        return AppPreferences.getPreferences().getInt(DEVICE_ID_KEY, DeviceSdkConfig.getDeviceId());
    }
}
