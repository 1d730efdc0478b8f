/*
 * Binds one CScanBActivity at construction so that a stream subscription can reach its instance
 * method; the stream feeding this action must emit Long values.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes each emitted value to the activity's onSocketTick.
 */
public final class CheckSocketAction implements Action1 {
    public static ChangeQuickRedirect redirector;
    private final CScanBActivity activity;

    public CheckSocketAction(CScanBActivity cScanBActivity) {
        this.activity = cScanBActivity;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A supporting Robust redirector takes over the call, so onSocketTick is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "584578ffe461e76c3cf2961957febf98", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "584578ffe461e76c3cf2961957febf98", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any item that is not a Long throws ClassCastException inside call, while a null item
            // passes the cast and reaches onSocketTick as null.
            this.activity.onSocketTick((Long) obj);
        }
    }
}
