package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

import rx.Observable;
import rx.Subscriber;

/**
 * Observable source that calls manager.startOpenTable with the captured table and count on each
 * subscribe. The count is fixed at construction, so opening with a different count needs a new
 * instance.
 */
public final class TableCountAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect patchRedirect;
    private final TableOperationManager manager;
    private final TableInfo tableInfo;
    private final int count;

    public TableCountAction(TableOperationManager manager, TableInfo tableInfo, int count) {
        this.manager = manager;
        this.tableInfo = tableInfo;
        this.count = count;
    }

    @Override
    public void call(Object _self) {
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "bd95c3d049a0d32e7ed50b091e78a8f7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "bd95c3d049a0d32e7ed50b091e78a8f7", new Class[]{Object.class}, Void.TYPE);
        } else {
            manager.startOpenTable(tableInfo, count, (Subscriber) _self);
        }
    }
}
