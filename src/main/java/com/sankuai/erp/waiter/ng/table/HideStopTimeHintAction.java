/*
 * Stateless RxJava 1 Action0 whose call runs TableFragment.hideStopTimeHint. It is shared through
 * a single INSTANCE built in the static initializer.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class HideStopTimeHintAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Action0 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0bfd09a279be989ee92f4378d45aa829", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0bfd09a279be989ee92f4378d45aa829", new Class[0], Void.TYPE);
            // If the static initializer is patched, INSTANCE is left null.
            INSTANCE = null;
        } else {
            INSTANCE = new HideStopTimeHintAction();
        }
    }

    @Override // rx.functions.Action0
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f38b85129c59560df0663311fb8c9287", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f38b85129c59560df0663311fb8c9287", new Class[0], Void.TYPE);
        } else {
            // A static call, so the action holds no fragment reference and can be shared freely.
            TableFragment.hideStopTimeHint();
        }
    }
}
