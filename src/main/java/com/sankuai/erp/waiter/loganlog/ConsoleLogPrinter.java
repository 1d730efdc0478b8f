/*
 * Sends Logan log records to the Android console through android.util.Log. The level, and whether
 * a throwable is present, decide between the error and info channels.
 */
package com.sankuai.erp.waiter.loganlog;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将Logan日志到控制台的实现
 */
public class ConsoleLogPrinter implements com.sankuai.erp.standard.logan.LogPrinter {
    public static ChangeQuickRedirect patchRedirect;

    public ConsoleLogPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c1ec83b7d81c34eff77e1c2e36a63bf5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c1ec83b7d81c34eff77e1c2e36a63bf5", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void print(int level, String tag, String msg, Throwable throwable) {
        // The boxed arguments feed the PatchProxy check. When isSupport returns true, the patched
        // body runs instead and this method returns at once.
        Object[] params = {new Integer(level), tag, msg, throwable};
        ChangeQuickRedirect redirect = patchRedirect;
        boolean useInfo = true;
        if (PatchProxy.isSupport(params, this, redirect, false, "c4faef4b3a7ae87a5c3ea1c9fe80936e", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "c4faef4b3a7ae87a5c3ea1c9fe80936e", new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        // A null or empty tag is replaced with ConsoleLog before anything is written.
        if (TextUtils.isEmpty(tag)) {
            tag = "ConsoleLog";
        }
        // Levels 6 and up, and any call that carries a throwable, go to Log.e with the stack
        // trace. For example, level 3 with no throwable goes to Log.i, while level 2 with an
        // exception goes to Log.e.
        if (level >= 6 || throwable != null) {
            useInfo = false;
        }
        if (useInfo) {
            Log.i(tag, msg);
            if (throwable != null) {
                throwable.printStackTrace();
                return;
            }
            return;
        }
        Log.e(tag, msg, throwable);
    }
}
