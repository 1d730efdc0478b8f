/*
 * Supplies the policy for SystemCrashHelper: install registers a listener that decides which
 * main-thread crash messages are swallowed, and logs and reports the throwables caught for them.
 */
package com.sankuai.erp.waiter.init.crash;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.erp.standard.sniffer.SnifferReporter;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.common.log.Logger2;

import java.text.MessageFormat;

/**
 * 系统异常处理器
 */
public final class SystemCrashFixer {
    public static final String LOG_TAG = "FixSystemCrash";



    /**
     * 是否忽略 crash
     *
     * @param crashMessage 崩溃信息
     * @return true - 忽略当前 crash, false - 不忽略
     */
    public static boolean isIgnorableCrash(String crashMessage) {
        // Covers only the TextClassificationHelper case; the startForegroundService case is
        // checked inside the listener alone.
        return isTextClassificationCrash(crashMessage);
    }

    public static void install() {
        SystemCrashHelper.INSTANCE.install(new SystemCrashHelper.CrashListener() {

            @Override
            public boolean shouldIgnoreCrash(int what, @NonNull String crashMessage) {
                // Non-production builds never ignore a crash, so those crashes surface as usual.
                if (CommonUtils.isNotProductionBuild()) {
                    return false;
                }

                if (TextUtils.isEmpty(crashMessage)) {
                    return false;
                }
                // Needs the remote flag, API 26 or later, and a message mentioning
                // Context.startForegroundService().
                if (HornConfigCenter.getInstance().businessConfig.catchStartForegroundServiceTimeoutCrash &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        crashMessage.contains("Context.startForegroundService()")) {
                    Logger2.logInfo(LOG_TAG, "Hook startForegroundService Crash Message");
                    return true;
                }

                if (isIgnorableCrash(crashMessage)) {
                    return true;
                }
                return false;
            }


            @Override
            public void onCrashReported(int what, String stackTrace) {
                // This runs inside the wrapper's catch block, so anything thrown here is logged
                // instead of escaping the main-thread handler.
                try {
                    // MessageFormat formats what as a grouped number, so in an English locale 1234
                    // becomes 1,234.
                    Logger2.logError(LOG_TAG, MessageFormat.format("what: {0}, stackTrace: {1}", what, stackTrace));
                    SnifferReporter.DEFAULT_INSTANCE.logEventWithLog("Crash", "SystemCrash",
                            "\u7cfb\u7edf\u5f02\u5e38", stackTrace);

                } catch (Exception e) {
                    LoganLogger.logException(LOG_TAG, e);
                }
            }
        });
    }

    /**
     * 是否为 TextClassificationHelper 初始化时的崩溃
     */
    private static boolean isTextClassificationCrash(String crashMessage) {
        // Null or empty messages give false before contains is reached.
        return !TextUtils.isEmpty(crashMessage) && crashMessage.contains("SelectionActionModeHelper$TextClassificationHelper.init");
    }
}
