/*
 * Abstract startup step that initializes MTGuard with the app context, the app key and two named
 * asset files. It then registers MtGuardCrashLogReporter so guard crash reports reach reportCrash.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.utils.AppContext;

/**
 * 防护模块初始化
 *
 */

public abstract class MtGuardInit extends BaseInit {

    @Override
    public void runInit() {
        MTGuard.init(AppContext.getContext(), this.getAppKey(), "mtg_pic.png", "mtg_sec.xbt");
        MTGuardLog.setReporter(MtGuardCrashLogReporter.INSTANCE);
    }

    @Override
    public String getInitName() {
        return "MtGuardInit";
    }

    /**
     * Each concrete subclass supplies the key passed to MTGuard.init.
     */
    public abstract String getAppKey();

    /**
     * @param t 异常
     */
    public static void reportCrash(Throwable t) {
        recordCrash(t);
    }

    private static void recordCrash(Throwable t) {
        // crash reports are not forwarded anywhere
    }
}
