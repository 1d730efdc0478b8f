/*
 * Installs crash handling when the app starts: first the global crash handler, then the system
 * crash fixer, then both HWUI crash fixers, in that order.
 */
package com.sankuai.erp.waiter.init;

import android.app.Application;

import com.sankuai.erp.waiter.init.crash.CrashHandler;
import com.sankuai.erp.waiter.init.crash.HwuiCrashFixer;
import com.sankuai.erp.waiter.init.crash.HwuiCrashFixer2;
import com.sankuai.erp.waiter.init.crash.SystemCrashFixer;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.utils.AppContext;

/**
 * crash handler管理器
 */
public class CrashInitializer extends BaseInit {

    public static final String CRASH_INIT_NAME = "CrashInit";

    @Override
    public void runInit() {
        CrashHandler.getInstance().install();
        SystemCrashFixer.install();
        // Both HWUI fixers cast the shared context to Application, so AppContext must hold the
        // Application instance here or the cast throws ClassCastException.
        HwuiCrashFixer.getInstance().register((Application) AppContext.getContext());
        HwuiCrashFixer2.getInstance().install((Application) AppContext.getContext());
    }

    @Override
    public String getInitName() {
        return CRASH_INIT_NAME;
    }
}
