/*
 * Shared reporter instance registered with MTGuardLog; each throwable it receives is handed
 * straight to MtGuardInit.reportCrash.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.android.common.utils.mtguard.MTGLog.IMTGuardCrashLogReporter;

/**
 * Mtguard开启日志上报
 *
 */

public class MtGuardCrashLogReporter implements IMTGuardCrashLogReporter {

    public static final MtGuardCrashLogReporter INSTANCE = new MtGuardCrashLogReporter();

    @Override
    public void report(Throwable t) {
        MtGuardInit.reportCrash(t);
    }
}
