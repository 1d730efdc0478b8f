/*
 * Observable source that, on each subscribe, passes the captured table list, the flag and the
 * subscriber to manager.updateDishesAction, which controls the emissions.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class TableListAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect patchRedirect;
    private final TableOperationManager manager;
    /**
     * Held by reference, so edits made to the list before subscription are seen by
     * updateDishesAction.
     */
    private final List tables;
    /**
     * Passed through unchanged; any meaning it has is given by updateDishesAction.
     */
    private final boolean flag;

    public TableListAction(TableOperationManager manager, List tables, boolean flag) {
        this.manager = manager;
        this.tables = tables;
        this.flag = flag;
    }

    @Override
    public void call(Object _self) {
        // If a patch supports this method, it runs and updateDishesAction is not called.
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "76a91ddfa75efd77712c844bfb1c0ce5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "76a91ddfa75efd77712c844bfb1c0ce5", new Class[]{Object.class}, Void.TYPE);
        } else {
            manager.updateDishesAction(tables, flag, (Subscriber) _self);
        }
    }
}
