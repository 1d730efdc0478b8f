/*
 * RxJava 1 Action1 that passes each emitted value, cast to Boolean, to the fragment's
 * onBooleanResult.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TableFragmentBooleanConsumer implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference to the fragment, held for as long as the action is subscribed.
     */
    private final TableFragment fragment;

    public TableFragmentBooleanConsumer(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4c8caf0fd7e161b7664fef922fa11c83", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4c8caf0fd7e161b7664fef922fa11c83", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Boolean value throws ClassCastException. A null value is passed on as null.
            this.fragment.onBooleanResult((Boolean) obj);
        }
    }
}
