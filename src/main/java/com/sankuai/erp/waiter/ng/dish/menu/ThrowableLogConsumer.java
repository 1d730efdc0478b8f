/*
 * Gives RxJava 2 subscriptions a ready-made consumer that writes each received Throwable to the
 * platform Logger. It is stateless, so one instance built in the static initializer is shared
 * through INSTANCE.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

public final class ThrowableLogConsumer implements Consumer<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static Consumer<Object> INSTANCE;

    static {
        // On the patched path INSTANCE is not assigned here and depends on the patch.
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5d8ae60e6f00148353c2b6e30be2ca93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            INSTANCE = new ThrowableLogConsumer();
        } else {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5d8ae60e6f00148353c2b6e30be2ca93", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void accept(final Object o) {
        if (!PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "67b117057b1a9188bea083ef61aa9cb2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // Only Throwables are accepted; any other value throws ClassCastException from inside
            // the consumer.
            Logger.error((Throwable) o);
        } else {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "67b117057b1a9188bea083ef61aa9cb2", new Class[]{Object.class}, Void.TYPE);
        }
    }

}
