/*
 * Rx mapping step that turns each incoming Boolean into the result of
 * TableOperationManager.toCountOrError for the tableId fixed at construction.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class TableStatusFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;
    private final int tableId;

    public TableStatusFunc(int tableId) {
        this.tableId = tableId;
    }

    @Override
    public Object call(Object _self) {
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "17a6c17bc1f4ab8bc626f9e71c8756df", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "17a6c17bc1f4ab8bc626f9e71c8756df", new Class[]{Object.class}, Object.class);
        }
        // An element that is not a Boolean throws ClassCastException here, and a supported patch
        // bypasses this call entirely.
        return TableOperationManager.toCountOrError(tableId, (Boolean) _self);
    }
}
