/*
 * Forwards records from the platform Logger into LoganLogger, adding a -ComELog suffix to the tag
 * and choosing the LoganLogger method from the numeric level. The inherited file-printer hooks are
 * stubbed: getLevel gives 0, isEnabled gives false and writeLog does nothing. The forwarding is
 * done in print, which the PatchProxy check can replace when a patch is present.
 */
package com.sankuai.erp.waiter.loganlog;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.standard.logan.LoganLogger;

public class LoganComELogPrinter extends Logger.AbstractFilePrinter {
    public static ChangeQuickRedirect patchRedirect;

    public LoganComELogPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "02169143f204e19265d7a8656dedf396", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "02169143f204e19265d7a8656dedf396", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void writeLog(String tag, String msg) {
    }

    @Override
    public void print(int level, String tag, String msg, Throwable throwable) {
        Object[] params = {new Integer(level), tag, msg, throwable};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "ae035f277b48be0bede14a18074473ba", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "ae035f277b48be0bede14a18074473ba", new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Both values are built by string concatenation, so a null tag becomes null-ComELog.
        // Log.getStackTraceString returns an empty string for a null throwable, which leaves the
        // message as it was.
        String logTag = tag + "-ComELog";
        String content = msg + Log.getStackTraceString(throwable);
        // Level mapping: 0 is verbose, 1 and 5 are debug, 2 is info, 3 is warn and 4 is error. Any
        // other value, such as 7 or -1, falls to the default and is written as info.
        switch (level) {
            case 0:
                LoganLogger.verbose(logTag, content);
                return;
            case 1:
                LoganLogger.debug(logTag, content);
                return;
            case 2:
                LoganLogger.info(logTag, content);
                return;
            case 3:
                LoganLogger.warn(logTag, content);
                return;
            case 4:
                LoganLogger.error(logTag, content);
                return;
            case 5:
                LoganLogger.debug(logTag, content);
                return;
            default:
                LoganLogger.info(logTag, content);
                return;
        }
    }
}
