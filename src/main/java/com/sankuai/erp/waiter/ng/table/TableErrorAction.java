/*
 * Holds one TableOperationManager and, on each call, casts the received object to Throwable and
 * passes it to that manager's onTablesError, so the handling itself stays inside the manager.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback that hands the stream's failure to onTablesError.
 */
public final class TableErrorAction implements rx.functions.Action1 {

    public static ChangeQuickRedirect patchRedirect;

    private final com.sankuai.erp.waiter.ng.table.TableOperationManager manager;

    public TableErrorAction(TableOperationManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "0db0cdd81eb2c812e6b9a796ba4e440b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "0db0cdd81eb2c812e6b9a796ba4e440b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // As an onError callback the argument is always a Throwable, so the cast holds; any
            // other use must keep that true.
            manager.onTablesError((Throwable) throwable);
        }
    }
}
