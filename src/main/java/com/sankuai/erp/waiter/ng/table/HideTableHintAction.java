/*
 * Stateless RxJava 1 Action0 whose call runs TableFragment.hideTableHint. It is shared through a
 * single INSTANCE built in the static initializer.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class HideTableHintAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Action0 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f4a7a8536ad5447bbea083eb9b77e9f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f4a7a8536ad5447bbea083eb9b77e9f4", new Class[0], Void.TYPE);
            // If the static initializer is patched, INSTANCE is left null.
            INSTANCE = null;
        } else {
            INSTANCE = new HideTableHintAction();
        }
    }

    @Override // rx.functions.Action0
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "693e289cfa5fcf006d85d9f67eca6cc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "693e289cfa5fcf006d85d9f67eca6cc2", new Class[0], Void.TYPE);
        } else {
            // A static call, so the action holds no fragment reference and can be shared freely.
            TableFragment.hideTableHint();
        }
    }
}
