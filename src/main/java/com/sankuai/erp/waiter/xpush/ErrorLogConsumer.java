/*
 * RxJava Consumer that passes each value it receives to Logger.error as a Throwable;
 * XpushInitializer.initPush uses the shared instance as the error handler of its StateAction
 * subscription.
 */
package com.sankuai.erp.waiter.xpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    /**
     * Patch Class For Robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance built in the static initializer; the patch path there leaves it null.
     */
    public static final Consumer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "842b059c3ca1787b3b72358b4f1c92bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "842b059c3ca1787b3b72358b4f1c92bf", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ErrorLogConsumer();
        }
    }

    @Override
    public void accept(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "bebd3d7e173736c6cbe168ae74df35a5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "bebd3d7e173736c6cbe168ae74df35a5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast holds on an RxJava error path, which only delivers Throwables; any other value
        // throws ClassCastException.
        Logger.error((Throwable) o);
    }
}
