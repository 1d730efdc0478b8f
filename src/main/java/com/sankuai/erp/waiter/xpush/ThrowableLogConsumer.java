/*
 * Serves as one shared RxJava Consumer that writes each received error to the platform Logger at
 * error level, usable wherever a Consumer of errors is expected.
 */
package com.sankuai.erp.waiter.xpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

/**
 * 异常日志
 */

public final class ThrowableLogConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;

    public static final Consumer INSTANCE;

    static {
        // A redirect in the static initializer skips construction and leaves the final INSTANCE
        // null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d77db3ed2b265f4a0608d82b0d7486b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d77db3ed2b265f4a0608d82b0d7486b2", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ThrowableLogConsumer();
        }
    }

    @Override
    public void accept(Object obj) {
        // The raw Consumer receives Object, so the argument is cast to Throwable before logging;
        // any other type makes accept throw ClassCastException instead of logging.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "7bad5bc88a01bd1708fc202fa5b5aa7d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "7bad5bc88a01bd1708fc202fa5b5aa7d", new Class[]{Object.class}, Void.TYPE);
        } else {
            Logger.error((Throwable) obj);
        }
    }

}
