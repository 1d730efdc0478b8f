/*
 * RxJava Consumer that forwards each FlagAction from the RxBus subscription in
 * XpushInitializer.initPush to XpushInitializer.onSessionEvent, which unbinds push and stops
 * pulling when the flag is false.
 */
package com.sankuai.erp.waiter.xpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.FlagAction;

import io.reactivex.functions.Consumer;

public final class PushActionConsumer implements Consumer {
    /**
     * Patch Class For Robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance set in the static initializer and left null on the patch path.
     */
    public static final Consumer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "26df25f265c342969c647ad6be7edbb2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "26df25f265c342969c647ad6be7edbb2", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new PushActionConsumer();
        }
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "cb4a2b5d5d1a186fe5723f498b59f194", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "cb4a2b5d5d1a186fe5723f498b59f194", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An exception from this call goes to ThrowableLogConsumer.INSTANCE, the error consumer of
        // that subscription, and RxJava then disposes the subscription.
        XpushInitializer.onSessionEvent((FlagAction) o);
    }
}
