/*
 * Mapping function that asks the TableListAdapter it was built with whether each ViewModelHolder
 * passes matchesFilter, and emits that answer.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;

import rx.functions.Func1;

public final class ItemCheckFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * matchesFilter runs on this adapter at call time, so each item is judged against the
     * adapter's state when that item arrives, not the state at construction.
     */
    private final TableListAdapter presenter;

    public ItemCheckFunc(TableListAdapter presenter) {
        this.presenter = presenter;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "25608298c2ec9ee100903a941c1eafef", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "25608298c2ec9ee100903a941c1eafef", new Class[]{Object.class}, Object.class);
        }
        return this.presenter.matchesFilter((ViewModelHolder) obj);
    }
}
