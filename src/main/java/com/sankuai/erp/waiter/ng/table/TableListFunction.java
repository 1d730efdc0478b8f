/*
 * Maps an emitted list to whatever selectTransferTarget returns, supplying the activity and the
 * TableInfo captured at construction. The three fields are fixed per instance, so one object
 * serves a single activity and table for every list it receives.
 */
package com.sankuai.erp.waiter.ng.table;

import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

import java.util.List;

public final class TableListFunction implements rx.functions.Func1 {

    public static ChangeQuickRedirect patchRedirect;

    private final com.sankuai.erp.waiter.ng.table.TableOperationManager manager;
    /**
     * Held in a field, so the activity stays reachable for as long as this function is referenced.
     */
    private final FragmentActivity activity;
    /**
     * Passed as the second argument on every call, ahead of the emitted list.
     */
    private final TableInfo tableInfo;

    public TableListFunction(TableOperationManager manager, FragmentActivity activity, TableInfo tableInfo) {
        this.manager = manager;
        this.activity = activity;
        this.tableInfo = tableInfo;
    }

    @Override
    public Object call(Object tableInfos) {
        if (PatchProxy.isSupport(new Object[]{tableInfos}, this, patchRedirect, false, "5096a8129882923e63f3d17d36c8d102", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{tableInfos}, this, patchRedirect, false, "5096a8129882923e63f3d17d36c8d102", new Class[]{Object.class}, Object.class);
        } else {
            // The input must be a List, or the cast fails before selectTransferTarget runs. A null
            // passes the cast unchanged.
            return manager.selectTransferTarget(activity, tableInfo, (List) tableInfos);
        }
    }
}
