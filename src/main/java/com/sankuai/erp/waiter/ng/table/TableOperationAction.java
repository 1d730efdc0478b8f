/*
 * OnSubscribe that, on each subscription, calls showOpenTableDialog with the table code, table,
 * activity and the new subscriber, so the manager decides what is emitted and when the stream
 * ends. Because the subscriber is passed along, this class itself never emits, completes or
 * errors.
 */
package com.sankuai.erp.waiter.ng.table;

import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

public final class TableOperationAction implements rx.Observable.OnSubscribe {

    public static ChangeQuickRedirect patchRedirect;

    private final com.sankuai.erp.waiter.ng.table.TableOperationManager manager;
    private final String tableCode;
    private final TableInfo tableInfo;
    /**
     * Kept in a field, so the activity stays reachable while the Observable built from this action
     * is referenced.
     */
    private final FragmentActivity activity;

    public TableOperationAction(TableOperationManager manager, String tableCode, TableInfo tableInfo, FragmentActivity activity) {
        this.manager = manager;
        this.tableCode = tableCode;
        this.tableInfo = tableInfo;
        this.activity = activity;
    }

    @Override
    public void call(Object subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, patchRedirect, false, "01baf5339a36803d0b4efaec42efc294", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, patchRedirect, false, "01baf5339a36803d0b4efaec42efc294", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Runs again for every subscription, so subscribing twice calls showOpenTableDialog
            // twice.
            manager.showOpenTableDialog(tableCode, tableInfo, activity, (rx.Subscriber) subscriber);
        }
    }
}
