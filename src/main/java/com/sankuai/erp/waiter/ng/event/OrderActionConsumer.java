package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.TextAction;

import io.reactivex.functions.Consumer;

/**
 * Holds no state, so the one shared INSTANCE can serve every subscription; each item goes to
 * GlobalEventHandler as an TextAction.
 */
public final class OrderActionConsumer implements Consumer<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "03010e2ce5c5dd5c3ec5a46763291567",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "03010e2ce5c5dd5c3ec5a46763291567",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new OrderActionConsumer();
        }
    }

    @Override
    public void accept(Object e) throws Exception {
        // When PatchProxy reports a replacement for this method, that replacement runs with the
        // same argument and the cast below is skipped.
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "86062c61aa3be25f03d21a6b6a6dda51",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "86062c61aa3be25f03d21a6b6a6dda51",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A non-TextAction item throws ClassCastException here; null passes the cast unchanged.
        GlobalEventHandler.handleUpgradeEvent((TextAction) e);
    }
}
