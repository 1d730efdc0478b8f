/*
 * An rx Func1 that maps each emitted Integer to manager.openTableObservable for one TableInfo
 * fixed at construction. The result goes downstream unchanged, typed as Object because the Func1
 * is raw.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

import rx.functions.Func1;

public final class TableIntegerMapper implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableOperationManager manager;
    /**
     * Shared by every emission, so all counts in the stream apply to the same table.
     */
    private final TableInfo tableInfo;

    public TableIntegerMapper(TableOperationManager manager1, TableInfo tableInfo1) {
        manager = manager1;
        tableInfo = tableInfo1;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "62c0622f5a5b3d14df21b4ad3df05934", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "62c0622f5a5b3d14df21b4ad3df05934", new Class[]{Object.class}, Object.class);
        }
        // A value that is not an Integer fails the cast, and what comes back is exactly what
        // openTableObservable returns.
        return manager.openTableObservable(tableInfo, (Integer) o);
    }
}
