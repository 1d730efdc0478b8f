/*
 * Entry point of the crash reporter: a lazily created singleton that, on its first init, sets up
 * the task scheduler, performance cache, DeviceInfo2, crash handler and periodic uploader. It then
 * holds the config, interceptor and crash callbacks that other parts read, while the static report
 * methods forward to CrashManager.
 */
package com.meituan.crashreporter;

import android.content.Context;

import com.meituan.crashreporter.cache.PerformanceCache;
import com.meituan.crashreporter.crash.CrashManager;
import com.meituan.crashreporter.interceptor.CrashInterceptor;
import com.meituan.crashreporter.thread.TaskScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReporter {
    public static final int LEVEL_DEBUG = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_ERROR = 2;

    public static boolean debugMode;

    private Context context;
    private CrashConfig2 config;
    private CrashInterceptor interceptor;
    private final List<CrashCallback> crashCallbacks = new CopyOnWriteArrayList<>();
    private static DeviceInfo2 deviceInfo;

    private static CrashReporter instance;

    public CrashReporter init(Context context, CrashConfig2 config) {
        // Only the first init takes effect; later calls, even with another config, return at once.
        if (this.context != null) {
            return this;
        }
        // The scheduler is started before anything posts to it, and deviceInfo is built before
        // uploads start because each upload pass reads it.
        TaskScheduler.getInstance().start();
        this.context = context.getApplicationContext();
        this.config = config;

        PerformanceCache.getInstance().init(context);
        deviceInfo = new DeviceInfo2(this.context, this.config);

        if (config.isCrashHandlerEnabled()) {
            CrashManager.getInstance().init(context);
        }
        CrashReportUploader.getInstance().startPeriodicUpload();
        return this;
    }

    public Context getContext() {
        return context;
    }

    public CrashReporter setInterceptor(CrashInterceptor interceptor) {
        // Null is ignored, so an interceptor once set cannot be cleared through this method.
        if (interceptor != null) {
            this.interceptor = interceptor;
        }
        return this;
    }

    public CrashInterceptor getInterceptor() {
        return interceptor;
    }

    public CrashConfig2 getConfig() {
        // Before init, a default config with empty device id and token is created and kept; init
        // later replaces it.
        if (config == null) {
            config = new CrashConfig2() {
                @Override
                public String getDeviceId() {
                    return "";
                }

                @Override
                public String getToken() {
                    return "";
                }
            };
        }
        return config;
    }

    public static DeviceInfo2 getDeviceInfo() {
        return deviceInfo;
    }

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    public static void reportException(Throwable error, int level, String logTag, boolean printEnabled) {
        CrashManager.getInstance().reportException(error, level, logTag, printEnabled);
    }

    public static void reportError(String message, int level, String logTag, boolean printEnabled, boolean breadcrumbEnabled) {
        CrashManager.getInstance().reportLog(message, level, logTag, printEnabled, breadcrumbEnabled);
    }

    public static void reportMessage(String key, String value) {
        CrashManager.getInstance().putCustomInfo(key, value);
    }

    public CrashReporter setTag(String tag) {
        CrashReportUploader.getInstance().setTopic(tag);
        return this;
    }

    public CrashReporter setDebugMode(boolean debugMode) {
        // Changes the upload period only if called before init, which reads the flag when
        // scheduling.
        CrashReporter.debugMode = debugMode;
        return this;
    }

    /**
     * 崩溃记录存下之前依次回调；同一回调只记一次
     */
    public CrashReporter addCrashCallback(CrashCallback callback) {
        // Null and an already registered callback are ignored; the copy-on-write list lets callers
        // iterate while others add.
        if (callback != null && !crashCallbacks.contains(callback)) {
            crashCallbacks.add(callback);
        }
        return this;
    }

    public List<CrashCallback> getCrashCallbacks() {
        // Returns the live list, not a copy.
        return crashCallbacks;
    }
}
