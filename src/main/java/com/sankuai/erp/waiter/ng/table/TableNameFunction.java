/*
 * Transformer that wraps a whole Observable in TableOperationManager.withErrorHandling, passing
 * the table name fixed at construction. Used through compose, it returns the wrapped Observable in
 * place of the original.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TableNameFunction implements rx.Observable.Transformer {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The same name is applied to every Observable this instance transforms.
     */
    private final String tableName;

    public TableNameFunction(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public Object call(Object processObservable) {
        if (PatchProxy.isSupport(new Object[]{processObservable}, this, patchRedirect, false, "714ab8f9cb79f023560eeee64ddf39a7", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{processObservable}, this, patchRedirect, false, "714ab8f9cb79f023560eeee64ddf39a7", new Class[]{Object.class}, Object.class);
        } else {
            return TableOperationManager.withErrorHandling(tableName, (rx.Observable) processObservable);
        }
    }
}
