/*
 * An rx Action1 that forwards each emitted android.util.Pair to onTablesLoaded on the
 * TablePresenter it was built with.
 */
package com.sankuai.erp.waiter.ng.table;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TablePairAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held for the life of the action, so the presenter stays referenced while the stream holds
     * this action.
     */
    private final TablePresenter manager;

    public TablePairAction(TablePresenter tablePresenter) {
        manager = tablePresenter;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "d312f404a037e5c97f98b0f118657a39", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "d312f404a037e5c97f98b0f118657a39", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Any value that is not a Pair fails the cast, and the pair's element types are not
        // checked here.
        manager.onTablesLoaded((Pair) o);
    }
}
