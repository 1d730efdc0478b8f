/*
 * Stateless Transformer, shared through INSTANCE, that replaces an incoming Observable with the
 * one TableOperationManager.singleOrNull builds from it, so a chain can apply that rule with
 * compose.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TableObservableFunction implements rx.Observable.Transformer {

    public static ChangeQuickRedirect patchRedirect;

    public static final rx.Observable.Transformer INSTANCE = new TableObservableFunction();

    @Override
    public Object call(Object tableInfoObservable) {
        if (PatchProxy.isSupport(new Object[]{tableInfoObservable}, this, patchRedirect, false, "957e85f7194f352d80b131f74ec5fb75", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{tableInfoObservable}, this, patchRedirect, false, "957e85f7194f352d80b131f74ec5fb75", new Class[]{Object.class}, Object.class);
        } else {
            // The raw Observable cast accepts any element type and leaves all element handling to
            // singleOrNull.
            return TableOperationManager.singleOrNull((rx.Observable) tableInfoObservable);
        }
    }
}
