/*
 * Process-wide registry that forwards Java and JNI crashes to registered CrashHandlers. The first
 * register() installs both exception catchers, once. Each caught exception goes to notify. notify
 * renders the stack trace, takes a snapshot of the handlers, raises a persisted per-type counter
 * and creates a UUID. It then asks each handler's strategy whether to report, and passes a
 * CrashReport2 to that handler's callback. The counters live in the "snareStatus"
 * SharedPreferences file, keyed by type. The public get and reset methods read and clear them
 * through any given Context.
 */
package com.meituan.snare;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.snare.core.ExceptionListener;
import com.meituan.snare.core.JNIExceptionCatcher;
import com.meituan.snare.core.JavaExceptionCatcher;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.UUID;

public class ExceptionHandlerManager {

    /**
     * Changed under LOCK by register and unregister. notify iterates over a clone, so handlers
     * added or removed during a report don't change the loop already running.
     */
    private static ArrayList<CrashHandler> handlers = new ArrayList<>();
    private static final Object LOCK = new Object();

    private static boolean isSnareInit;
    /**
     * Application context of the first registered handler. notify uses it to update the crash
     * counters.
     */
    private static Context context;

    private static final String SNARE_STATUS = "snareStatus";

    private static final String PREF_JAVA_EXCEPTION_COUNT = "java_exception_count";
    private static final String PREF_JNI_EXCEPTION_COUNT = "jni_exception_count";

    /**
     * Installs the catchers before adding the handler. Registering the same handler twice adds it
     * twice, so it then gets two reports for each crash.
     */
    public static void register(CrashHandler handler) {
        initSnareIfNot();

        synchronized (LOCK) {
            handlers.add(handler);
            if (context == null) {
                context = handler.getContext().getApplicationContext();
            }
        }
    }

    /**
     * Removes one occurrence. If the handler is absent, nothing changes.
     */
    public static void unregister(CrashHandler handler) {
        synchronized (LOCK) {
            handlers.remove(handler);
        }
    }

    /**
     * Class-level synchronization plus the flag let only the first caller install the catchers.
     * The flag is set before registration, so a failure during registration is not retried.
     */
    private static synchronized void initSnareIfNot() {
        if (isSnareInit) {
            return;
        }

        isSnareInit = true;

        // Each listener tags exceptions from its catcher with the matching type code before
        // calling notify.
        new JavaExceptionCatcher().register(new ExceptionListener() {
            @Override
            public void onException(int status, String message, Thread thread, Throwable throwable) {
                ExceptionHandlerManager.notify(CrashReport2.TYPE_JAVA, thread, throwable, status, message);
            }
        });
        new JNIExceptionCatcher().register(new ExceptionListener() {
            @Override
            public void onException(int status, String message, Thread thread, Throwable throwable) {
                ExceptionHandlerManager.notify(CrashReport2.TYPE_JNI, thread, throwable, status, message);
            }
        });

    }

    /**
     * Static synchronized, so crashes raised on several threads at once are reported one after
     * another. The stack trace is rendered once and shared by every handler.
     */
    private static synchronized void notify(int type, Thread thread, Throwable throwable,int status ,String message) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        ArrayList<CrashHandler> currentHandlers = (ArrayList<CrashHandler>) handlers.clone();
        // Counted once per crash, before any strategy check, so throttled crashes still raise the
        // total.
        count(context, type);
        String uuid = UUID.randomUUID().toString();
        System.out.println("Crash GUID: " + uuid);
        System.out.println("Crash type: " + throwable.getClass().getName());
        for (CrashHandler handler : currentHandlers) {
            CrashStrategy strategy = handler.getStrategy();
            // A null strategy means always report. A strategy that returns false skips only this
            // handler.
            if (strategy != null && !strategy.shouldReport(type, thread, throwable, handler)) {
                continue;
            }
            // ThrottleStrategy has just written its diagnostic string into handler.extraTag. This
            // block appends every handler's key and string form, for example
            // "...;allHandler:a[h1],b[h2];" for two handlers.
            if (strategy instanceof ThrottleStrategy) {
                String extraTag = handler.extraTag.get();
                StringBuilder builder = new StringBuilder();
                if (extraTag != null && extraTag.length() > 0) {
                    builder.append(extraTag);
                }
                builder.append("allHandler:");
                for (int i = 0; i < currentHandlers.size(); i++) {
                    builder.append(currentHandlers.get(i).getKey()).append("[").append(currentHandlers.get(i)).append("]");
                    if (i < currentHandlers.size() - 1) {
                        builder.append(",");
                    }
                }
                builder.append(";");
                handler.extraTag.set(builder.toString());
            }
            report(handler, type, writer.toString(), uuid, status, message);
        }

    }

    /**
     * With no callback, returns before the extras provider is called. handlerState is whatever
     * extraTag holds at this moment.
     */
    private static void report(CrashHandler handler, int type, String trace, String uuid, int code, String message) {
        ReportCallback callback = handler.getCallback();
        if (callback == null) {
            return;
        }
        ReportExtrasProvider extrasProvider = handler.getExtrasProvider();
        ReportExtras extras = null;
        if (extrasProvider != null) {
            extras = extrasProvider.provide(handler);
        }
        callback.onReport(new CrashReport2(type, trace, uuid, extras, handler.extraTag.get(), code, message));
    }

    /**
     * Types without a key, such as TYPE_ANR, are not counted. The first crash of a type writes 1,
     * because a missing entry reads as 0. commit writes synchronously, so the count is stored
     * before the method returns.
     */
    private static void count(Context context, int exceptionType) {
        SharedPreferences statusPrefs = getSharedPreferences(context);
        String prefKey = getPreferenceKey(exceptionType);
        if (TextUtils.isEmpty(prefKey)) {
            return;
        }
        int count = statusPrefs.getInt(prefKey, 0) + 1;
        statusPrefs.edit().putInt(prefKey, count).commit();
    }

    public static void resetJavaExceptionCount(Context context) {
        reset(context, CrashReport2.TYPE_JAVA);
    }

    public static void resetJNIExceptionCount(Context context) {
        reset(context, CrashReport2.TYPE_JNI);
    }

    /**
     * Unknown types are ignored. Known types are set to 0 rather than removed.
     */
    public static void reset(Context context, int exceptionType) {
        SharedPreferences statusPrefs = getSharedPreferences(context);
        String prefKey = getPreferenceKey(exceptionType);
        if (TextUtils.isEmpty(prefKey)) {
            return;
        }
        statusPrefs.edit().putInt(prefKey, 0).commit();
    }

    /**
     * Clears both counters in one commit.
     */
    public static void resetAll(Context context) {
        getSharedPreferences(context)
                .edit()
                .putInt(PREF_JAVA_EXCEPTION_COUNT, 0)
                .putInt(PREF_JNI_EXCEPTION_COUNT, 0)
                .commit();
    }

    public static int getJavaExceptionCount(Context context) {
        return getCount(context, CrashReport2.TYPE_JAVA);
    }

    public static int getJNIExceptionCount(Context context) {
        return getCount(context, CrashReport2.TYPE_JNI);
    }

    /**
     * Returns 0 for an unknown type or a counter never written.
     */
    public static int getCount(Context context, int exceptionType) {
        SharedPreferences statusPrefs = getSharedPreferences(context);
        String prefKey = getPreferenceKey(exceptionType);
        if (TextUtils.isEmpty(prefKey)) {
            return 0;
        }
        return statusPrefs.getInt(prefKey, 0);
    }

    /**
     * Sum of both counters. For example, 3 Java and 2 JNI crashes give 5.
     */
    public static int getTotalCount(Context context) {
        SharedPreferences statusPrefs = getSharedPreferences(context);
        int javaCount = statusPrefs.getInt(PREF_JAVA_EXCEPTION_COUNT, 0);
        int jniCount = statusPrefs.getInt(PREF_JNI_EXCEPTION_COUNT, 0);
        return javaCount + jniCount;
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SNARE_STATUS, Context.MODE_PRIVATE);
    }

    /**
     * Returns null for every type other than Java and JNI, including TYPE_ANR. Callers test this
     * with TextUtils.isEmpty.
     */
    private static String getPreferenceKey(int exceptionType) {
        String prefKey = null;
        switch (exceptionType) {
            case CrashReport2.TYPE_JAVA:
                prefKey = PREF_JAVA_EXCEPTION_COUNT;
                break;
            case CrashReport2.TYPE_JNI:
                prefKey = PREF_JNI_EXCEPTION_COUNT;
                break;
        }
        return prefKey;
    }

}
