/*
 * RxJava 1 Action1 that passes each emitted value, cast to TableComboTO, to the fragment's
 * onComboDone.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

public final class TableFragmentComboConsumer implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference to the fragment, held for as long as the action is subscribed.
     */
    private final TableFragment fragment;

    public TableFragmentComboConsumer(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b33e0d2de9e75150c5ea57beb6024819", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b33e0d2de9e75150c5ea57beb6024819", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value of any other type throws ClassCastException here instead of reaching the
            // fragment.
            this.fragment.onComboDone((TableComboTO) obj);
        }
    }
}
