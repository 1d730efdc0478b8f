/*
 * Action1 that passes each emitted List straight to onTablesLoaded on the manager given at
 * construction; it adds no state or checks of its own.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TableListAction2 implements rx.functions.Action1 {

    public static ChangeQuickRedirect patchRedirect;

    private final com.sankuai.erp.waiter.ng.table.TableOperationManager manager;

    public TableListAction2(TableOperationManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object tableInfos) {
        if (PatchProxy.isSupport(new Object[]{tableInfos}, this, patchRedirect, false, "c678409bb5c4c8391c6b51e9487e13d8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfos}, this, patchRedirect, false, "c678409bb5c4c8391c6b51e9487e13d8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The list is handed over as received, so a null or empty list reaches onTablesLoaded
            // as is.
            manager.onTablesLoaded((List) tableInfos);
        }
    }
}
