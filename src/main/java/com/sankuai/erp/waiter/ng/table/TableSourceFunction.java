/*
 * Stateless Transformer, shared through INSTANCE, that hands the incoming Observable to
 * TableOperationManager.firstOrNull and returns the Observable it builds.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TableSourceFunction implements rx.Observable.Transformer {

    public static ChangeQuickRedirect patchRedirect;

    public static final rx.Observable.Transformer INSTANCE = new TableSourceFunction();

    @Override
    public Object call(Object observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, patchRedirect, false, "07aff6d03d72cb16fe02f8b67138ea60", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{observable}, this, patchRedirect, false, "07aff6d03d72cb16fe02f8b67138ea60", new Class[]{Object.class}, Object.class);
        } else {
            // The raw cast lets any Observable through, while a non-Observable argument fails here
            // with ClassCastException.
            return TableOperationManager.firstOrNull((rx.Observable) observable);
        }
    }
}
