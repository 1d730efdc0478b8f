/*
 * RxJava 1 Action1 that passes each emitted value, cast to Integer, to the fragment's
 * setCustomersCount.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TableFragmentIntConsumer implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference to the fragment, held for as long as the action is subscribed.
     */
    private final TableFragment fragment;

    public TableFragmentIntConsumer(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "70154b16969b8a97c3eb66cee8d7d8b5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "70154b16969b8a97c3eb66cee8d7d8b5", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Integer value throws ClassCastException before the fragment is called.
            this.fragment.setCustomersCount((Integer) obj);
        }
    }
}
