/*
 * Transformer that passes the incoming Observable, with the table type and table name fixed at
 * construction, to TableOperationManager.filterFirst and returns the Observable it builds. One
 * instance applies the same type and name to every Observable it transforms.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TableTypeNameFunction implements rx.Observable.Transformer {

    public static ChangeQuickRedirect patchRedirect;

    private final int tableType;
    private final String tableName;

    public TableTypeNameFunction(int tableType, String tableName) {
        this.tableType = tableType;
        this.tableName = tableName;
    }

    @Override
    public Object call(Object observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, patchRedirect, false, "d049802b7073ec8d0bb3da830bd6001c", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{observable}, this, patchRedirect, false, "d049802b7073ec8d0bb3da830bd6001c", new Class[]{Object.class}, Object.class);
        } else {
            // Argument order is type, then name, then the upstream Observable.
            return TableOperationManager.filterFirst(tableType, tableName, (rx.Observable) observable);
        }
    }
}
