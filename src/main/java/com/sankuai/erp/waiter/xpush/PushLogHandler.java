/*
 * Adapts the push library's PushHandler interface to the app's PushHelper: one shared instance
 * forwards each received string to PushHelper.handle.
 */
package com.sankuai.erp.waiter.xpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.push.handler.PushHandler;

public final class PushLogHandler implements PushHandler {
    public static ChangeQuickRedirect patchRedirect;

    public static final PushHandler INSTANCE;

    static {
        // As in the other shared instances here, a redirect in the static initializer skips
        // construction and leaves the final INSTANCE null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9d130e83b6befc55a65acca5a7540dff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9d130e83b6befc55a65acca5a7540dff", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new PushLogHandler();
        }
    }

    @Override
    public void handle(String str) {
        // The string is passed on as is, with no null or empty check at this point.
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "f63964a113ddd56e3fa9378829d4f750", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "f63964a113ddd56e3fa9378829d4f750", new Class[]{String.class}, Void.TYPE);
        } else {
            PushHelper.handle(str);
        }
    }
}
