/*
 * Mapping function that passes each emitted List to computeDiff on the TableListAdapter it holds
 * and emits the result.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class ListFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;

    private final TableListAdapter presenter;

    public ListFunc(TableListAdapter presenter) {
        this.presenter = presenter;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "d715dac38e63570e4e380e3a1b59a7ef", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "d715dac38e63570e4e380e3a1b59a7ef", new Class[]{Object.class}, Object.class);
        }
        // The cast to raw List checks only the List type, not its elements, so computeDiff
        // receives whatever element types the upstream put in it.
        return this.presenter.computeDiff((List) obj);
    }
}
