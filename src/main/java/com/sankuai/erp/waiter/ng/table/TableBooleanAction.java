/*
 * An rx Action1 bound to one TableInfo that, for each emitted Boolean, calls
 * TableOperationManager.clearDishMenu with that table and the flag.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

import rx.functions.Action1;

public final class TableBooleanAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor, so every emission acts on this same table.
     */
    private final TableInfo tableInfo;

    public TableBooleanAction(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "0401be4f6bb344ddbf4d307d9a39a205", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "0401be4f6bb344ddbf4d307d9a39a205", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Only the flag varies between calls, and a value that is not a Boolean fails the cast.
        TableOperationManager.clearDishMenu(tableInfo, (Boolean) o);
    }
}
