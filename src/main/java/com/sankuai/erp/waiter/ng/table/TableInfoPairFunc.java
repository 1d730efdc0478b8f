package com.sankuai.erp.waiter.ng.table;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

import rx.functions.Func1;

/**
 * Rx mapping step that sends each incoming Pair, with the TableInfo captured at construction, to
 * manager.confirmUrgeDishesFromPair. An element that is not an android.util.Pair fails the cast with
 * ClassCastException.
 */
public final class TableInfoPairFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;
    private final TableInfo tableInfo;
    private final TableOperationManager manager;

    public TableInfoPairFunc(TableOperationManager manager, TableInfo tableInfo) {
        this.manager = manager;
        this.tableInfo = tableInfo;
    }

    @Override
    public Object call(Object _self) {
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "b62b56905cd3ed03bef5efd1b8c79220", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "b62b56905cd3ed03bef5efd1b8c79220", new Class[]{Object.class}, Object.class);
        }
        return manager.confirmUrgeDishesFromPair(tableInfo, (Pair) _self);
    }
}
