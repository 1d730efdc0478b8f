/*
 * A Runnable holding a TableOperationManager and a TableInfo. When run, it calls
 * appendDiningCountDigits on that manager for that table.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

public final class TableInfoUpdateTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableOperationManager manager;
    /**
     * A reference rather than a snapshot, so fields changed on this TableInfo after construction
     * are what appendDiningCountDigits sees.
     */
    private final TableInfo tableInfo;

    public TableInfoUpdateTask(TableOperationManager manager, TableInfo tableInfo) {
        this.manager = manager;
        this.tableInfo = tableInfo;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "403b018a1811c01df0c2488791f49341", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "403b018a1811c01df0c2488791f49341", new Class[0], Void.TYPE);
            return;
        }
        // Works on whichever thread runs the task, and each run repeats the call.
        manager.appendDiningCountDigits(tableInfo);
    }
}
