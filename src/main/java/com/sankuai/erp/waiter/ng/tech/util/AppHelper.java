/*
 * Static helpers for the app: posting work to the main thread, reading build, environment, device
 * and version details, building a device query string, clearing session state and setting window
 * flags. Every method and the static initializer first ask PatchProxy.isSupport whether a
 * replacement is registered and, if so, return PatchProxy.accessDispatch's result instead of
 * running their own body. The two main-thread helpers share one Handler bound to the main Looper,
 * which the static block creates. Hardware acceleration is reached only through
 * applyHardwareAcceleration, which checks ConfigCenter before calling the private setter.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.common.statistics.utils.StatisticsEncoder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.entry.login.logic.DeviceIdStore;
import com.sankuai.erp.waiter.ng.scanorder.message.NotificationHelper;
import com.sankuai.erp.waiter.ng.tech.net.NetChannelManager;
import com.sankuai.erp.waiter.ng.tech.net.utils.NetTypeUtils;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.utils.AndroidVersion;
import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;

/**
 * App辅助类
 */
public final class AppHelper {
    /**
     * Passed to each PatchProxy.isSupport and accessDispatch call in this class; nothing in the
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 主线程Handler
     */
    private static Handler mainHandler;

    static {
        // mainHandler is assigned only in the else branch, and runOnMainThreadDelayed depends on
        // it being set.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bea28163169a23fc730ee3d097df8754", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bea28163169a23fc730ee3d097df8754", new Class[0], Void.TYPE);
        } else {
            // Binding to Looper.getMainLooper() rather than the calling thread's looper lets code
            // on any thread post work that runs on the UI thread.
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * All members are static, so an instance carries no state; the constructor only performs the
     * dispatch check.
     */
    public AppHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "accdf0eb700c68f4b26dae5a7b24ea6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "accdf0eb700c68f4b26dae5a7b24ea6a", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * 获取当前包构建号
     */
    public static int getBuildCode() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8de6a670c943c55add8758ea53cee955", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8de6a670c943c55add8758ea53cee955", new Class[0], Integer.TYPE)).intValue();
        }
        try {
            return Integer.parseInt("58");
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 在主线程上执行
     */
    public static void runOnMainThread(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, null, changeQuickRedirect, true, "1df39f8233edc546753468b1e98e44be", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, null, changeQuickRedirect, true, "1df39f8233edc546753468b1e98e44be", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        // Delegates with zero delay, so a null Runnable is ignored here too, and the Runnable is
        // queued rather than run inline even when the caller is already on the main thread.
        runOnMainThreadDelayed(runnable, 0);
    }

    /**
     * 在延迟主线程上执行
     */
    public static void runOnMainThreadDelayed(Runnable runnable, long delayTime) {
        if (PatchProxy.isSupport(new Object[]{runnable, new Long(delayTime)}, null, changeQuickRedirect, true, "d0897c62411c940ba0ff00984a243aea", 4611686018427387904L, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable, new Long(delayTime)}, null, changeQuickRedirect, true, "d0897c62411c940ba0ff00984a243aea", new Class[]{Runnable.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // A null Runnable is dropped silently instead of being handed to postDelayed.
        if (runnable == null) {
            return;
        }
        // delayTime is in milliseconds from now; mainHandler is private and this class offers no
        // way to remove a posted Runnable, so once queued it will run.
        mainHandler.postDelayed(runnable, delayTime);
    }

    /**
     * 是否是生产环境
     */
    public static boolean isReleaseEnv() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6f14dad605fae2e06ac9387e7306dc5a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6f14dad605fae2e06ac9387e7306dc5a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        EnvConfig config = EnvManager.getInstance().getEnvConfig();
        // With no environment config loaded, the method answers true and the environment counts as
        // release.
        if (config == null) {
            return true;
        }
        // Both PROD and STAGE count as release; any other AppEnv code gives false.
        return config.appEnv.getCode() == AppEnv.PROD.getCode() || config.appEnv.getCode() == AppEnv.STAGE.getCode();
    }

    /**
     * 获取登录状态
     */
    public static int getLoginStatus() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e4ecbcaee9aabfa04a05a0dd7f9f2f3c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e4ecbcaee9aabfa04a05a0dd7f9f2f3c", new Class[0], Integer.TYPE)).intValue();
        }
        return DeviceIdStore.getDeviceId();
    }

    /**
     * 是否是调试构建(包括debug 和 QA)
     */
    public static boolean isDebugBuild() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c3e62674624a12873b098f7f72c97d52", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c3e62674624a12873b098f7f72c97d52", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return "debug".equalsIgnoreCase("release") || "qa".equalsIgnoreCase("release");
    }

    /**
     * 是否是QA
     */
    public static boolean isQaEnv() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a0d329ad3ce0087dca6b6fa2394893f4", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a0d329ad3ce0087dca6b6fa2394893f4", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return "qa".equalsIgnoreCase("release");
    }

    /**
     * 清除数据
     */
    public static void clearSessionData() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c456aaccbb1d5175fa91d7576c27bdb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c456aaccbb1d5175fa91d7576c27bdb6", new Class[0], Void.TYPE);
            return;
        }
        // Three teardown calls run in this order with no guard between them, so an exception from
        // one skips the calls after it.
        LocalServerPushManager.destroy();
        NotificationHelper.getInstance().cancelAll();
        ComponentHolder.resetComponent();
    }

    /**
     * 获取Application
     */
    public static Application getApplication() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b13223ae032155ab3655fe6537bf7bd2", 4611686018427387904L, new Class[0], Application.class)) {
            return (Application) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b13223ae032155ab3655fe6537bf7bd2", new Class[0], Application.class);
        }
        // Same Application holder that getAndroidId reads and that getAvailableMemory uses through
        // AppUtils.
        return com.sankuai.erp.base.service.utils.AppUtils.getApplication();
    }

    /**
     * 获取应用版本名称
     */
    public static String getVersionName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8e00f2bd79bc573de41c236d9de586d0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8e00f2bd79bc573de41c236d9de586d0", new Class[0], String.class);
        }
        // Builds a label of the form prefix + "V" + versionName + a flag in full-width brackets:
        // the "版本 " prefix appears only when isEnable4G() is true, and the flag is 1 when
        // isXmChannel() is true, else 0. For a versionName v, 4G on and that channel give "版本
        // Vv（1）", and both off give "Vv（0）".
        boolean is4G = NetTypeUtils.isEnable4G();
        int code = NetChannelManager.getInstance().isXmChannel() ? 1 : 0;
        return String.format("%sV%s（%s）", is4G ? "版本 " : "", DeviceInfo2.versionName, code);
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "344aed9c5ed63fb7307174b3a366f859", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "344aed9c5ed63fb7307174b3a366f859", new Class[0], Integer.TYPE)).intValue();
        }
        return DeviceInfo2.versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getVersion() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "415ee3eb37016f4b9961b8e9361eeb51", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "415ee3eb37016f4b9961b8e9361eeb51", new Class[0], String.class);
        }
        // The raw versionName, without the 4G prefix and the channel flag that getVersionName
        // adds.
        return DeviceInfo2.versionName;
    }

    /**
     * <p>获取设备ANDROID_ID</p>
     */
    public static String getAndroidId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "512ea9abf44e97c40b09999d6b4a41a7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "512ea9abf44e97c40b09999d6b4a41a7", new Class[0], String.class);
        }
        Application application = com.sankuai.erp.base.service.utils.AppUtils.getApplication();
        // The ID is read only on Oreo or later; earlier releases and a missing Application both
        // give an empty string, and the Settings lookup itself can still return null.
        if (AndroidVersion.isOreoOrLater()) {
            // Logged on every call that reaches this branch, before the lookup.
            LoganLogger.logMessage("获取设备ANDROID_ID");
            if (application != null) {
                return Settings.System.getString(application.getContentResolver(), "android_id");
            }
            return "";
        }
        return "";
    }

    /**
     * 获取可用内存
     */
    public static String getAvailableMemory() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a018e4cd285c4644cf834036165b6c6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8a018e4cd285c4644cf834036165b6c6", new Class[0], String.class);
        }
        // Fills a MemoryInfo from the activity service, then formats availMem with
        // Formatter.formatFileSize, so the result is a display string with units, not a byte count
        // that can be compared numerically.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // The service is cast without a null check; the getMemoryInfo call on the next line needs
        // a non-null ActivityManager.
        ActivityManager activityManager = (ActivityManager) AppUtils.getSystemService("activity");
        activityManager.getMemoryInfo(memoryInfo);
        return Formatter.formatFileSize(getApplication(), memoryInfo.availMem);
    }

    /**
     * 编码数据
     */
    public static String encodeStatsData(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "5daf547f32f4a43c27c0c804ed237ee5", 4611686018427387904L, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "5daf547f32f4a43c27c0c804ed237ee5", new Class[]{Object.class}, String.class);
        }
        return StatisticsEncoder.encode(obj);
    }

    /**
     * 获取品牌/厂商信息
     */
    public static String getBrand() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "db9cce33abc8e2c7322ff8b08840e30f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "db9cce33abc8e2c7322ff8b08840e30f", new Class[0], String.class);
        }
        return Build.BRAND;
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6916fbd674113a91aac9236d67372812", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6916fbd674113a91aac9236d67372812", new Class[0], String.class);
        }
        return Build.MODEL;
    }

    /**
     * 构建query参数
     *
     * @param isEncode 是否urlEncode
     * @return String
     */
    public static String buildQueryParams(boolean isEncode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEncode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1af405e6c8f64d03d978d7d077ebbbf2", 4611686018427387904L, new Class[]{Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(isEncode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1af405e6c8f64d03d978d7d077ebbbf2", new Class[]{Boolean.TYPE}, String.class);
        }
        // Parameters keep insertion order (4g, version, sdk, model, channel), and
        // appendQueryParameter encodes each key and value; version and sdk pass through
        // String.valueOf, while model and channel are added as they are.
        Uri.Builder builder = new Uri.Builder();

        builder.appendQueryParameter("4g", String.valueOf(NetTypeUtils.isEnable4G()));
        builder.appendQueryParameter("version", String.valueOf(DeviceInfo2.versionName));
        builder.appendQueryParameter("sdk", String.valueOf(DeviceInfo2.sdkVersion));
        builder.appendQueryParameter("model", DeviceInfo2.deviceModel);
        builder.appendQueryParameter("channel", DeviceInfo2.channel);

        // With isEncode true only the encoded query part is returned, e.g. "4g=false&version=…";
        // with false the whole built Uri is turned into a string instead of only its query.
        return isEncode ? builder.build().getEncodedQuery() : builder.build().toString();
    }

    /**
     * 获取系统状态栏高度
     *
     * @param context context
     * @return int
     */
    public static int getStatusBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7ed3bf5e4c63d6d22322c949383fe12c", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7ed3bf5e4c63d6d22322c949383fe12c", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        // Tries the system resources first and falls back to the context's resources only when
        // that gives a size of 0 or less. Any exception, such as a missing resource id, is logged
        // and leaves result unchanged: if the system lookup throws, the context fallback is
        // skipped and 0 is returned.
        int result = 0;
        try {
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
            if (result <= 0) {
                resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        return result;
    }

    /**
     * 开启硬件加速 代码指定
     *
     * @param window window
     */
    private static void enableHardwareAcceleration(@Nullable Window window) {
        if (PatchProxy.isSupport(new Object[]{window}, null, changeQuickRedirect, true, "91ae2088c06ac4ed0b8346705681316d", 4611686018427387904L, new Class[]{Window.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{window}, null, changeQuickRedirect, true, "91ae2088c06ac4ed0b8346705681316d", new Class[]{Window.class}, Void.TYPE);
            return;
        }
        // Passing FLAG_HARDWARE_ACCELERATED as both flag and mask turns that flag on without
        // touching other window flags; a null window is skipped, and any exception is logged
        // rather than thrown.
        try {
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
    }

    /**
     * 动态获取配置的硬件加速开关
     *
     * @param window window
     */
    public static void applyHardwareAcceleration(@Nullable Window window) {
        if (PatchProxy.isSupport(new Object[]{window}, null, changeQuickRedirect, true, "4836fae4ce3f1e2f48d9d758a6fc9677", 4611686018427387904L, new Class[]{Window.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{window}, null, changeQuickRedirect, true, "4836fae4ce3f1e2f48d9d758a6fc9677", new Class[]{Window.class}, Void.TYPE);
            return;
        }
        // The switch is read from ConfigCenter's businessConfig on every call, so each window gets
        // the value current at that moment; when it is false nothing happens, and a flag already
        // set is never cleared here.
        if (ConfigCenter.getInstance().businessConfig.enableHardware) {
            enableHardwareAcceleration(window);
        }
    }
}
