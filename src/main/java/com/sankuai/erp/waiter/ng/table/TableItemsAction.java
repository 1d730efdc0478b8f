package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Observable source that calls manager.startUrgeDishes with the captured table, item list and
 * position on every subscribe. The list is held by reference, so edits made to it before
 * subscription are seen.
 */
public final class TableItemsAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect patchRedirect;
    private final TableOperationManager manager;
    private final TableInfo tableInfo;
    private final List items;
    private final int position;

    public TableItemsAction(TableOperationManager manager, TableInfo tableInfo, List items, int position) {
        this.manager = manager;
        this.tableInfo = tableInfo;
        this.items = items;
        this.position = position;
    }

    @Override
    public void call(Object _self) {
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "a916ca0b1ac47a0757c07a31d96365ef", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "a916ca0b1ac47a0757c07a31d96365ef", new Class[]{Object.class}, Void.TYPE);
        } else {
            manager.startUrgeDishes(tableInfo, items, position, (Subscriber) _self);
        }
    }
}
