/*
 * 应用级 Context 持有者：WaiterApplication 启动时 init，之后无 Context 的代码由此取 Application、
 * 资源、系统服务、版本号，并把任务（延时）投递到主线程
 */
package com.sankuai.erp.base.service.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;

public final class AppContext {

    /**
     * Null until init runs; before that, getString, getSystemService, getVersionCode and
     * getResources throw NullPointerException, while getApplication and getContext return null.
     */
    private static Application sApplication;
    /**
     * Bound to the main looper at class initialization, so posting works from any thread, even
     * before init.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private AppContext() {
    }

    /**
     * A later call replaces the stored Application.
     */
    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return sApplication.getString(resId, formatArgs);
    }

    public static Object getSystemService(String name) {
        return sApplication.getSystemService(name);
    }

    /**
     * 取不到包信息时返回 0
     */
    public static int getVersionCode() {
        try {
            return sApplication.getPackageManager().getPackageInfo(sApplication.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static Resources getResources() {
        return sApplication.getResources();
    }

    /**
     * Returns false when the main looper is quitting and the runnable was not queued.
     */
    public static boolean post(Runnable runnable) {
        return sMainHandler.post(runnable);
    }

    /**
     * 已在主线程时立即执行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable has finished when this returns; other threads do not
        // wait for it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    /**
     * The delay counts uptime, so time spent in deep sleep does not count toward it.
     */
    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return sMainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Android 5.x 在后台收到 TRIM_MEMORY_COMPLETE 时的原生库修补入口（HwuiCrashFixer2 调用）：
     * 本应用不带自有 native 库，这里没有要修补的 so，不做事
     */
    public static void fixAndroid5xSo() {
    }
}
