package com.meituan.android.common.utils.mtguard;

import android.util.Log;

/**
 * 替身（stand-in for the guard SDK's MTGLog）：日志写 logcat；出错的 Throwable 交给登记的监听者
 * （Logger.setListener）和崩溃日志上报者（MTGuardLog.setReporter）。
 */
public class MTGLog {
    private static final String TAG = "MTGuard";

    public static final Logger logger = new Logger();

    public interface LogListener {
        void onLog(Throwable th);
    }

    public interface IMTGuardCrashLogReporter {
        void report(Throwable t);
    }

    public static class Logger {
        private static volatile LogListener listener;

        public static void setListener(LogListener logListener) {
            listener = logListener;
        }

        public static void log(String message) {
            Log.d(TAG, message);
        }

        public static void log(Throwable throwable) {
            Log.w(TAG, throwable);
            LogListener current = listener;
            if (current != null) {
                current.onLog(throwable);
            }
            MTGuardLog.report(throwable);
        }

        public void info(String tag, String message) {
            Log.i(TAG, tag + ": " + message);
        }

        public void error(Throwable throwable) {
            log(throwable);
        }
    }

    public static class MTGuardLog {
        private static volatile IMTGuardCrashLogReporter reporter;

        public static void setReporter(IMTGuardCrashLogReporter crashLogReporter) {
            reporter = crashLogReporter;
        }

        static void report(Throwable throwable) {
            IMTGuardCrashLogReporter current = reporter;
            if (current != null) {
                current.report(throwable);
            }
        }
    }
}
