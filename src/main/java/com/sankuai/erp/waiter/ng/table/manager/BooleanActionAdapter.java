/*
 * Adapts an RxJava Action1 callback to the table-management presenter: each emitted value is cast
 * to Boolean and passed to onSaveResult on the presenter given at construction.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BooleanActionAdapter implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final TableManagerPresenter presenter;

    public BooleanActionAdapter(TableManagerPresenter tableManagerPresenter) {
        this.presenter = tableManagerPresenter;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "2d1319a7186194e12b738fd004d5e517", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "2d1319a7186194e12b738fd004d5e517", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException if anything other than a Boolean is emitted; a
            // null emission reaches onSaveResult as null.
            this.presenter.onSaveResult((Boolean) obj);
        }
    }
}
