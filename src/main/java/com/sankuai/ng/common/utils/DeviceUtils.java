/*
 * 设备信息：设备名（系统设置里的设备名称，取不到时为机型）。
 */
package com.sankuai.ng.common.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceName(Context context) {
        String name = null;
        // The global device-name setting is read only with a context on SDK N_MR1 or later;
        // otherwise the model is used.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        }
        // An empty or missing name falls back to Build.MODEL, so the result is never an empty
        // setting value.
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }
}
