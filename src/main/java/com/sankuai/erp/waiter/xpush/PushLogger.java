/*
 * Gives the push library its PushLog: the one shared instance, returned by
 * PushConfigImpl.getLogger, hands every log call to PushConfigImpl.log, which picks a LoganLogger
 * method from the numeric level.
 */
package com.sankuai.erp.waiter.xpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.push.PushLog;

/**
 * 消息通道日志
 */

public final class PushLogger implements PushLog {
    public static ChangeQuickRedirect patchRedirect;

    public static final PushLog INSTANCE;

    static {
        // A redirect here skips construction, and because INSTANCE is final and must be assigned
        // on both branches, it is left null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ae16d507b43e211a1f923628e7a663f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ae16d507b43e211a1f923628e7a663f2", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new PushLogger();
        }
    }

    @Override
    public void log(int level, String tag, String msg, Throwable tr) {
        // Level, tag, message and throwable go through unchanged; a level outside 0 to 5 is
        // dropped by PushConfigImpl.log, so nothing is written for it.
        if (PatchProxy.isSupport(new Object[]{new Integer(level), tag, msg, tr}, this, patchRedirect, false, "8bd082f1dbf12ff90ef7503d91bee7e8", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(level), tag, msg, tr}, this, patchRedirect, false, "8bd082f1dbf12ff90ef7503d91bee7e8", new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE);
        } else {
            PushConfigImpl.log(level, tag, msg, tr);
        }
    }

}
