/*
 * Holds the process-wide init flag, debug flag and application context, and performs one-time
 * setup: error reporting and config first, then a SnifferEngine that is published as
 * SnifferDelegate's delegate and whose behaviour tracker is handed to MonitorRegistry. The static
 * log methods forward to that delegate, so before init they reach the initial NoOpSniffer.
 */
package com.meituan.android.common.sniffer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.common.sniffer.monitor.CustomReporter;
import com.meituan.android.common.sniffer.monitor.MonitorRegistry;

/**
 * Facade for app.
 *
 */
public final class SnifferFacade {

    /**
     * Volatile so the unsynchronized isInitialized reads in SnifferEngine see the value written
     * under the class lock.
     */
    private static volatile boolean sInitialized = false;        //是否已初始化
    private static boolean sDebug = false;                       //是否是debug模式
    private static Context sAppContext;

    private SnifferFacade() {

    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    static boolean isInitialized() {
        return sInitialized;
    }

    /**
     * 初始化，调用add之前必须初始化
     *
     * @param context     上下文
     * @param smellConfig callback
     */
    @WorkerThread
    public static void init(Context context, SnifferCallback smellConfig) {
        // A null context or callback returns without setting the flag, so a later call with valid
        // arguments can still initialise.
        if (context == null || smellConfig == null) {
            return;
        }

        synchronized (SnifferFacade.class) {
            if (sInitialized) {
                return;
            }
            // Set before setup runs, so a second init, even one racing on another thread, returns
            // at the check above.
            sInitialized = true;
            if (context.getApplicationContext() == null) {
                sAppContext = context;
            } else {
                sAppContext = context.getApplicationContext();
            }
            ErrorReporter.init(context, smellConfig);
            // Config is loaded before the engine exists, since the engine's recordFull reads
            // SnifferConfig's exclude list.
            SnifferConfig.init(context);

            final SnifferEngine engine = new SnifferEngine(sAppContext);
            // Publishing the engine switches every later SnifferDelegate call from the no-op
            // delegate to real recording.
            SnifferDelegate.delegate = engine;

            // 完成阅读行为监控配置
            MonitorRegistry.register(engine.getBehaviorTracker());
        }
    }

    /**
     * 记录自定义行为
     *
     * @param name 唯一标识(ApiUniqueName)
     * @param data 监测数据采集实现
     */
    public static void addMonitor(@NonNull String name, CustomReporter data) {
        MonitorRegistry.registerCustom(name, data);
    }

    @Deprecated
    public static void logDefault(@NonNull String name, String description) {
        if (SnifferDelegate.delegate != null) {
            SnifferDelegate.delegate.record(Constants.DEFAULT_BUSINESS, name, description);
        }
    }

    @Deprecated
    public static void logSimple(@NonNull String business, String name) {
        logWithExtras(business, name, null, null);
    }

    @Deprecated
    public static void logWithType(@NonNull String business, String name, String index) {
        logWithExtras(business, name, index, null);
    }

    @Deprecated
    public static void logWithExtras(@NonNull String business, String name, String index, String data, Object... params) {
        if (SnifferDelegate.delegate != null) {
            SnifferDelegate.delegate.recordFull(Constants.DEFAULT_BUSINESS, business, name, index, data);
        }
    }

    /**
     * Unlike logBusinessEvent, this goes through record, so no exclude check is applied and the
     * report time is 0.
     */
    public static void logBusiness(@NonNull String type, @NonNull String business, String name) {
        if (SnifferDelegate.delegate != null) {
            SnifferDelegate.delegate.record(type, business, name);
        }
    }

    public static void logBusinessEvent(
            @NonNull String type, @NonNull String business, String name, String index, String data) {
        if (SnifferDelegate.delegate != null) {
            SnifferDelegate.delegate.recordFull(type, business, name, index, data);
        }
    }

}
