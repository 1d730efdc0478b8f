/*
 * Adapts TableOperationManager.filterTablesByStatus to an RxJava Func1. Each emitted AreaTableList
 * is passed on together with the table ids fixed at construction, and the static method's result
 * is returned unchanged.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;

public final class AreaTableFilterFunction implements rx.functions.Func1 {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Stored by reference, so changes the caller later makes to this array are seen by every
     * following call.
     */
    private final int[] tableIds;

    public AreaTableFilterFunction(int[] tableIds) {
        this.tableIds = tableIds;
    }

    @Override
    public Object call(Object areaTableList) {
        if (PatchProxy.isSupport(new Object[]{areaTableList}, this, patchRedirect, false, "d569569eb199f2a347a7ca00b2c99d79", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{areaTableList}, this, patchRedirect, false, "d569569eb199f2a347a7ca00b2c99d79", new Class[]{Object.class}, Object.class);
        } else {
            return TableOperationManager.filterTablesByStatus(tableIds, (AreaTableList) areaTableList);
        }
    }
}
