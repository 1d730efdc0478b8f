/*
 * Filters crashes before they are reported. For type 2 crashes on a device model named in the
 * remote business config, it checks whether the message carries the RenderThread marker. Such
 * crashes are logged locally and as a Sniffer event, and the method returns false. Everything else
 * goes unchanged to ThrottleStrategy.shouldReport.
 */
package com.sankuai.erp.waiter.init.crash;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.snare.CrashHandler;
import com.meituan.snare.ThrottleStrategy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.standard.sniffer.SnifferReporter;
import com.sankuai.ng.business.common.horn.BusinessConfig;
import com.sankuai.ng.business.common.horn.HornConfigCenter;

import java.text.MessageFormat;

public class CrashReportStrategy extends ThrottleStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "CrashReportStrategy";
    /**
     * Text searched for in the throwable's message to recognise a RenderThread crash.
     */
    public static final String RENDER_THREAD_MARKER = "name: RenderThread";

    public CrashReportStrategy() {
    }

    @Override
    public synchronized boolean shouldReport(int type, Thread thread, Throwable throwable, @NonNull CrashHandler
            handlerInfo) {
        if (PatchProxy.isSupport(new Object[]{type, thread, throwable, handlerInfo}, this, changeQuickRedirect, false, "014cc83506454efebda3088bc47b6259", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{type, thread, throwable, handlerInfo}, this, changeQuickRedirect, false, "014cc83506454efebda3088bc47b6259");
        }
        if (type == 2 && throwable != null) {
            BusinessConfig config = HornConfigCenter.getInstance().businessConfig;
            String logInfo = throwable.getMessage();
            // All four conditions must hold: a non-empty model setting that contains Build.MODEL,
            // and a non-empty message that contains the marker. Example: with the setting "V1,V2",
            // model "V2" and a message containing "name: RenderThread", the crash is logged and
            // false is returned.
            if (!TextUtils.isEmpty(config.notReportVivoRenderThreadJniCrashModels) &&
                    config.notReportVivoRenderThreadJniCrashModels.contains(Build.MODEL)
                    && !TextUtils.isEmpty(logInfo) && logInfo.contains(RENDER_THREAD_MARKER)) {
                // Logging or reporting failures are caught here, so the filter still returns
                // false.
                try {
                    LoganLogger.e(TAG, MessageFormat.format("过滤 {0} JNI Crash：\n{1}", Build.MODEL,
                            logInfo));
                    SnifferReporter.DEFAULT_INSTANCE.logEventWithLog("Crash",
                            "VivoRenderThreadJniCrash", "Vivo RenderThread Jni Crash ", logInfo);
                } catch (Exception e) {
                    LoganLogger.logThrowable(TAG, e);
                }
                return false;
            }
        }
        return super.shouldReport(type, thread, throwable, handlerInfo);
    }
}
