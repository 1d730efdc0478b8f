/*
 * Maps each List emitted by an rx Observable to the result of TablePresenter.partitionTables, as a
 * stateless Func1. With no instance fields to vary, one INSTANCE is created at class load and
 * shared.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class TableListConverter implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in the static block: a new converter when no patch claims that block, otherwise
     * null.
     */
    public static final Func1 INSTANCE;

    // The static initializer is also routed through the hot-patch hook
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7426d2db4121ea94f9efade6e1fa3382", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7426d2db4121ea94f9efade6e1fa3382", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new TableListConverter();
        }
    }

    @Override
    public Object call(Object o) {
        // When PatchProxy reports a patch for call, its result is returned in place of
        // partitionTables.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "efec776425aafbbee98c967b309bd90d", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "efec776425aafbbee98c967b309bd90d", new Class[]{Object.class}, Object.class);
        }
        // The raw List is passed as is, and a value that is not a List fails the cast.
        return TablePresenter.partitionTables((List) o);
    }
}
