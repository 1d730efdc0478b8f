/*
 * Mapping function that hands each emitted List to filterTables on the TableListAdapter it was
 * built with and emits the returned value.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class TableListFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;

    private final TableListAdapter presenter;

    public TableListFunc(TableListAdapter presenter) {
        this.presenter = presenter;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "87523f6829ee16b8e299394a1d54e3d0", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "87523f6829ee16b8e299394a1d54e3d0", new Class[]{Object.class}, Object.class);
        }
        // Holds the adapter, not a copy of its data, so each list is processed against the adapter
        // as it stands when the list arrives.
        return this.presenter.filterTables((List) obj);
    }
}
