package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

import rx.functions.Func1;

/**
 * Maps each emitted Boolean, together with the captured tableInfo, to revokeConfirmed.
 */
public final class TableBooleanMapper implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableOperationManager manager;
    private final TableInfo tableInfo;

    public TableBooleanMapper(TableOperationManager manager, TableInfo tableInfo) {
        this.manager = manager;
        this.tableInfo = tableInfo;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "b63d19031b0206ad2d6d0b050c44609f", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "b63d19031b0206ad2d6d0b050c44609f", new Class[]{Object.class}, Object.class);
        }
        // The return type is Object because raw Func1 has no type arguments, so the downstream
        // stage must expect whatever revokeConfirmed returns.
        return manager.revokeConfirmed(tableInfo, (Boolean) o);
    }
}
