/*
 * Maps each List emitted by an rx Observable to the result of TablePresenter.sortTables, as a
 * stateless Func1. It keeps no per-use data, so a single INSTANCE made at class load is shared by
 * all streams.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class TableListTransformer implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by the static block only when no patch takes over that block; otherwise it stays
     * null.
     */
    public static final Func1 INSTANCE;

    // The static initializer is also routed through the hot-patch hook
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7113bdcea9b9dca6e30fcd7ec79666e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7113bdcea9b9dca6e30fcd7ec79666e6", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new TableListTransformer();
        }
    }

    @Override
    public Object call(Object o) {
        // A patch, when PatchProxy reports one for call, supplies the result and sortTables is not
        // called.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "0825be49178174e0b4c721dc3e8d3abd", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "0825be49178174e0b4c721dc3e8d3abd", new Class[]{Object.class}, Object.class);
        }
        // A value that is not a List fails the cast, and the result is whatever sortTables
        // returns.
        return TablePresenter.sortTables((List) o);
    }
}
