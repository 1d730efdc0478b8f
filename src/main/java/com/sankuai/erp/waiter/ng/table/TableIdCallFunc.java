package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Rx mapping step that passes each incoming Integer, with the captured tableNo, to
 * manager.doUpdateDiningCount. Any other element type fails the cast with ClassCastException.
 */
public final class TableIdCallFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;
    private final TableOperationManager manager;
    private final String tableNo;

    public TableIdCallFunc(TableOperationManager manager, String tableNo) {
        this.manager = manager;
        this.tableNo = tableNo;
    }

    @Override
    public Object call(Object _self) {
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "608a2dc060238f6bcdc57842774d6772", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "608a2dc060238f6bcdc57842774d6772", new Class[]{Object.class}, Object.class);
        }
        return this.manager.doUpdateDiningCount(tableNo, (Integer) _self);
    }
}
