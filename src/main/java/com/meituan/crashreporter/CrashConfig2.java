/*
 * Abstract settings for the crash reporter: subclasses must supply the device id and token, and
 * every other value has an overridable default that CrashReporter, DeviceInfo2 and the uploader
 * read.
 */
package com.meituan.crashreporter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.meituan.snare.CrashStrategy;
import com.meituan.snare.ThrottleStrategy;

@SuppressWarnings("unused")
public abstract class CrashConfig2 {
    public static final int DEFAULT_CACHE_LIMIT = 500;
    public static final int DEFAULT_RETRY_COUNT = 10;

    /**
     * 获取用于上报的设备id
     *
     * @return 设备id，内部以此来标识上报的主体
     */
    public abstract String getDeviceId();

    /**
     * 获取上报时使用的token
     *
     * @return token
     */
    public abstract String getToken();

    public String getBuildVersion() {
        return "";
    }

    public boolean isUploadEnabled() {
        return true;
    }

    public String getApkHash() {
        return "";
    }

    public String getUserId() {
        return "";
    }

    public String getExtraJson() {
        return "";
    }

    /**
     * Reads the APP_NAME meta-data of the application. It returns empty before CrashReporter has a
     * context or when the lookup throws, and null if meta-data exists without that key. The
     * uploader sends nothing while this is empty.
     */
    public String getAppName() {
        final Context context = CrashReporter.getInstance().getContext();
        if (context == null) {
            return "";
        }
        String name = "";
        try {
            final PackageManager pm = context.getPackageManager();
            final ApplicationInfo appInfo =
                    pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            name = appInfo.metaData.getString("APP_NAME");
        } catch (Throwable ignore) {
            // ignore
        }
        return name;
    }

    public String getChannel() {
        return "";
    }

    public long getMaxAge() {
        return -1;
    }

    /**
     * 获取存储上限，默认 500
     *
     * @return 存储上限
     */
    public int getCacheLimit() {
        return 500;
    }

    /**
     * 获取每次取出上报的最近日志条数
     *
     * @return 最近n条日志
     */
    public int getRetryLimit() {
        // The uploader takes this many most recent cached crashes per pass.
        return 10;
    }

    public int getRetryCount() {
        return 0;
    }

    /**
     * 是否启用异常捕获
     *
     * @return true-启用异常捕获，false-否
     */
    public boolean isCrashHandlerEnabled() {
        // Read once in CrashReporter.init to decide whether CrashManager is set up.
        return true;
    }

    public CrashStrategy createLogger() {
        return new ThrottleStrategy();
    }
}
