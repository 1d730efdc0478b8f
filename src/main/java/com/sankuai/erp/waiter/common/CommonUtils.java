/*
 * Static helpers for the app's process: posting work to the main thread, classifying the build
 * type and runtime environment, reading version, device and memory details, and setting window
 * flags. Most methods read global state from AppContext, AppInfo, BuildConfig or remote config and
 * keep nothing of their own. Two cache their result: getLoginLogId in shared preferences and
 * getApkHash in the static apkHash field. After the first successful call, both return the stored
 * value without recomputing it.
 */
package com.sankuai.erp.waiter.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.common.statistics.utils.StatisticsUtils;
import com.sankuai.erp.base.service.utils.AppContext;
import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.waiter.service.BuildConfig;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.info.AppInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public final class CommonUtils {

    /**
     * 主线程Handler
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled by getApkHash; while it is null or empty, the next call reads the asset again.
     */
    public static String apkHash;

    public static int getCode() {
        try {
            // The two literals join to "58", so this returns 58; the catch yields -1 only if
            // parsing fails.
            return Integer.parseInt("5" + "8");
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * post任务切换到主线程运行
     *
     * @param runnable 需要执行的任务
     */
    public static void post(Runnable runnable) {
        // A zero delay still goes through the handler queue, so the runnable runs on a later
        // main-loop pass even when called from the main thread.
        postDelayed(runnable, 0);
    }

    /**
     * postDelayed任务切换到主线程运行
     *
     * @param runnable 需要执行的任务
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        // A null runnable is ignored rather than handed to the handler.
        if (runnable == null) {
            return;
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static boolean isProdOrStageEnv() {
        EnvConfig envConfig = EnvManager.getInstance().getEnvConfig();
        // With no environment config loaded, the app is treated as production or staging and the
        // method returns true.
        if (envConfig == null) {
            return true;
        }
        return envConfig.appEnv.getCode() == AppEnv.PROD.getCode()
                || envConfig.appEnv.getCode() == AppEnv.STAGE.getCode();
    }

    /**
     * 判断当前构建是否为debug或qa构建
     * @return true: 是debug或qa构建; false: 不是
     */
    public static boolean isReleaseBuild() {
        // True only for the "debug" and "qa" build types, compared case-insensitively; any other
        // type, including "stage", yields false.
        return BuildConfig.BUILD_TYPE.equalsIgnoreCase("debug")
                || BuildConfig.BUILD_TYPE.equalsIgnoreCase("qa");
    }

    /**
     * 判断当前构建是否为非"线上"环境
     *
     * @return true: 是非release构建; false: 不是
     */
    public static boolean isNotProductionBuild() {
        // Accepts "stage" in addition to the types isReleaseBuild accepts, so "Stage" or "QA"
        // return true and every other type returns false.
        return BuildConfig.BUILD_TYPE.equalsIgnoreCase("debug")
                || BuildConfig.BUILD_TYPE.equalsIgnoreCase("qa")
                || BuildConfig.BUILD_TYPE.equalsIgnoreCase("stage");
    }

    public static boolean isQaBuild() {
        return BuildConfig.BUILD_TYPE.equalsIgnoreCase("qa");
    }

    /**
     * 判断当前构建是否为“debug”构建
     * @return true: 是debug构建; false: 不是
     */
    public static boolean isDebugBuild() {
        return BuildConfig.BUILD_TYPE.equalsIgnoreCase("debug");
    }

    private static void cancelNotifications(Application application) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * 获取Application实例
     *
     * @return Application对象
     */
    public static Application getApplication() {
        return AppContext.getApplication();
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    /**
     * 获取版本code
     *
     * @return 版本code
     */
    public static int getVersionCodeInt() {
        return AppInfo.versionCode;
    }

    /**
     * 获取versionname
     *
     * @return versionname
     */
    public static String getVersionName() {
        return AppInfo.versionName;
    }

    /**
     * 获取设备Android Id
     *
     * @return Android ID
     */
    public static String getAndroidId() {
        Context context = AppContext.getApplication();
        // Below Oreo, or with no application context, the method returns the empty string instead
        // of reading the setting.
        if (SdkVersionUtil.isOreoOrAbove()) {
            String android_id;
            LoganLogger.info("获取设备ANDROID_ID");
            if (context != null) {
                android_id = Settings.System.getString(context.getContentResolver(),
                        Settings.System.ANDROID_ID);
                return android_id;
            }
        }
        return "";
    }

    /**
     * 获取设备唯一标识
     *
     * @return 设备唯一标识
     */
    @SuppressLint("HardwareIds")
    public static String getLoginLogId() {
        // A stored non-empty ID is returned at once, so the fallback chain below runs only until
        // one value has been saved.
        String deviceId = AppPreferences.getPreferences().getString("SP_KEY_LOGIN_LOG_ID", "");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        if (SdkVersionUtil.isOreoOrAbove()) {
            deviceId = getAndroidId();
        }

        // The telephony path runs only when no Android ID was found and the phone-state permission
        // is granted; any Throwable is logged and the chain continues.
        if (TextUtils.isEmpty(deviceId) && AppContext.getApplication() != null) {
            try {
                TelephonyManager tm = (TelephonyManager) AppContext.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null && ActivityCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceId = tm.getDeviceId();
                }
            } catch (Throwable e) {
                Logger2.error("GET_DEVICE_ID", "读取deviceID,error={}", e);
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            // Last resort: a random UUID with hyphens removed, 32 hex characters.
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        // Keeps at most 13 characters; a 32-character UUID keeps its first 13, and a shorter ID is
        // kept whole.
        String loginLogId = deviceId.substring(0, Math.min(deviceId.length(), 13));
        // apply() writes to disk asynchronously, but the in-memory preferences hold the value at
        // once, so a following call returns this same ID.
        AppPreferences.getPreferences().edit().putString("SP_KEY_LOGIN_LOG_ID", loginLogId).apply();
        return loginLogId;
    }

    /**
     * 剩余内存大小
     *
     * @return 格式化后的剩余内存大小
     */
    public static String getAvailableMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) AppContext.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);

        // availMem is in bytes; formatFileSize turns it into a readable size string for the
        // current locale.
        return Formatter.formatFileSize(getApplication(), memoryInfo.availMem);
    }

    public static String toStatisticsString(Object info){
        return StatisticsUtils.objectToString(info);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取状态栏高度
     * @param context 上下文对象
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int top = 0;
        try {
            Resources system = Resources.getSystem();
            // Reads the platform dimension from system resources first; if that gives zero or
            // less, it retries with the context's resources.
            top = system.getDimensionPixelSize(
                    system.getIdentifier("status_bar_height", "dimen", "android"));
            if (top <= 0) {
                Resources resources = context.getResources();
                top = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
            }
        } catch (Exception e) {
            // A missing resource or any other exception is logged, and the method returns the last
            // value read, or 0 if none was.
            LoganLogger.logException(e);
        }
        return top;
    }

    /**
     * 开启硬件加速
     *
     * @param window 窗口对象
     */
    private static void enableHardwareAccelerationFlag(@Nullable Window window) {
        if (window != null) {
            try {
                // Passing the flag as both value and mask sets only that bit and leaves the
                // window's other flags unchanged.
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } catch (Exception e) {
                LoganLogger.logException(e);
            }
        }
    }

    /**
     * 根据配置开启硬件加速
     *
     * @param window 窗口
     */
    public static void enableHardwareAcceleration(@Nullable Window window) {
        // The flag is applied only when the remote business config enables it; otherwise the
        // window is left as it is.
        if (HornConfigCenter.getInstance().businessConfig.enableHardware) {
            enableHardwareAccelerationFlag(window);
        }
    }

    public static String getApkHash() {
        if (!TextUtils.isEmpty(apkHash)) {
            return apkHash;
        }
        InputStream inputStream = null;
        try {
            // Reads the whole asset in 1024-byte chunks into memory, then decodes it with the
            // platform default charset.
            inputStream = AppContext.getApplication().getAssets().open("robust.apkhash");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            apkHash = new String(output.toByteArray());
            return apkHash;
        } catch (IOException e) {
            Logger2.error("GET_APK_HASH", "获取apkhash出错={}", e);
            // On a read failure the error is logged and a fixed fallback string is cached, so
            // later calls return it without retrying the asset.
            apkHash = "9ef27b478f6788f5e8f5ae99c26f4a82066a8802";
            return apkHash;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
