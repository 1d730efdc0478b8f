/*
 * Mapping function that passes each TableListAdapter.DiffUpdate to applyUpdate on the adapter
 * captured at construction and emits what applyUpdate returns.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ResultFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;

    private final TableListAdapter presenter;

    public ResultFunc(TableListAdapter presenter) {
        this.presenter = presenter;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "6e2dc97eaad6642d019b1c15bd30a9bc", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "6e2dc97eaad6642d019b1c15bd30a9bc", new Class[]{Object.class}, Object.class);
        }
        // Each value must be a TableListAdapter.DiffUpdate; anything else fails this cast with
        // ClassCastException, which RxJava's map passes to onError.
        return this.presenter.applyUpdate((TableListAdapter.DiffUpdate) obj);
    }
}
