/*
 * Reads the device's ANDROID_ID and reports whether the configured app environment is production
 * or staging. Both methods are static and stateless, and each reads its value fresh on every call.
 */
package com.sankuai.ng.business.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.log.Logger2;

/**
 * 设备工具类
 *
 */

public final class DeviceEnvUtil {

    /**
     * 根据上下文获取设备ANDROID_ID
     *
     * @param context 上下文
     * @return 设备id
     */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        // ANDROID_ID is read only on API 26 and above. A null context, an older device or a failed
        // lookup all give an empty string, so callers cannot tell these cases apart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger2.logDebug("获取设备ANDROID_ID");
            try
            {
                return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            catch (Exception e)
            {
                Logger2.logException(e);
            }
            return "";
        }
        return "";
    }

    /**
     * 判断环境是否为是生产环境或者预发环境
     *
     * @return 是否为生产或预发环境，未获取到环境配置时返回true
     */
    public static boolean isProdOrStage() {
        final EnvConfig envConfig = EnvManager.getInstance().getEnvConfig();
        // With no environment config loaded, the method answers true, so callers fall back to
        // production or staging behaviour.
        if (envConfig == null) {
            return true;
        }
        return envConfig.appEnv.getCode() == AppEnv.PROD.getCode() || envConfig.appEnv.getCode() == AppEnv.STAGE.getCode();
    }
}
