package com.meituan.crashreporter.crash;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.crashreporter.CrashReporter;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Every public call is ignored until init and again after release.
 */
public class CrashManager {

    private CrashHandler reporter;
    private boolean enabled;

    private static volatile CrashManager instance;

    private CrashManager() {

    }

    public static CrashManager getInstance() {
        if (instance == null) {
            synchronized (CrashManager.class) {
                if (instance == null) {
                    instance = new CrashManager();
                }
            }
        }

        return instance;
    }

    /**
     * start crash manager
     *
     * @param context context to use
     */
    public void init(Context context) {
        enabled = true;
        reporter = new CrashHandler(context);
        reporter.register();
    }

    /**
     * stop crash manager
     */
    public void release() {
        if (reporter != null)
            reporter.unregister();
        enabled = false;
        // Clearing the singleton makes the next getInstance build a fresh manager that needs init.
        // Old references stay disabled.
        instance = null;
    }

    /**
     * manually report a exception
     *
     * @param thr          exception
     * @param level        level, not used
     * @param option       optional
     * @param instantAlarm instant alarm flag
     */
    public void reportException(Throwable thr, int level, String option, boolean instantAlarm) {
        // level is ignored. A null throwable is dropped without a report.
        if (!enabled || reporter == null || thr == null) {
            return;
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        // The full printed stack trace becomes the reported log text.
        thr.printStackTrace(writer);
        // Exceptions are always passed with sync set to true. Only reportLog lets the caller
        // choose.
        reporter.report(stringWriter.toString(), CrashReporter.getDeviceInfo(), option, instantAlarm, true);
    }

    /**
     * manually report a log string
     *
     * @param log          log string
     * @param level        level, not used
     * @param option       optional
     * @param instantAlarm instant alarm flag
     * @param sync         sync flag passed to the handler
     */
    public void reportLog(String log, int level, String option, boolean instantAlarm, boolean sync) {
        if (!enabled || reporter == null) {
            return;
        }
        reporter.report(log, CrashReporter.getDeviceInfo(), option, instantAlarm, sync);
    }


    public void putCustomInfo(String key, String info) {
        // Entries with an empty key or an empty value are dropped.
        if (!enabled || reporter == null || TextUtils.isEmpty(info) || TextUtils.isEmpty(key)) {
            return;
        }
        reporter.putCustomInfo(key, info);
    }
}
