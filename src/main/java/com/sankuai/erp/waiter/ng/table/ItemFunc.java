/*
 * Mapping function that sends each ViewModelHolder to countTable on the TableListAdapter captured
 * at construction and emits that method's return value.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;

import rx.functions.Func1;

public final class ItemFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;

    private final TableListAdapter presenter;

    public ItemFunc(TableListAdapter presenter) {
        this.presenter = presenter;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "ae86e76ff531fb16693d8dd5d2a45ab2", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "ae86e76ff531fb16693d8dd5d2a45ab2", new Class[]{Object.class}, Object.class);
        }
        // The stored adapter is used at the moment each item arrives; a value that is not a
        // ViewModelHolder fails the cast with ClassCastException.
        return this.presenter.countTable((ViewModelHolder) obj);
    }
}
