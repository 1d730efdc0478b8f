/*
 * Wraps one manager call in an Observable so that nothing happens until someone subscribes. The
 * manager receives the subscriber and controls what it emits.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

import rx.Observable;
import rx.Subscriber;

/**
 * Observable source that runs manager.startRevokeTable for the captured table each time it is
 * subscribed and passes the subscriber through unchanged.
 */
public final class TableInfoAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Both fields are fixed at construction, so each instance serves exactly one table.
     */
    private final TableOperationManager manager;
    private final TableInfo tableInfo;

    public TableInfoAction(TableOperationManager manager, TableInfo tableInfo) {
        this.manager = manager;
        this.tableInfo = tableInfo;
    }

    @Override
    public void call(Object _self) {
        // If a patch supports this method, it runs instead, and startRevokeTable is skipped for
        // that subscription.
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "c8c38598eaed0d73ceb66bb977ca10d1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "c8c38598eaed0d73ceb66bb977ca10d1", new Class[]{Object.class}, Void.TYPE);
        } else {
            manager.startRevokeTable(tableInfo, (Subscriber) _self);
        }
    }
}
