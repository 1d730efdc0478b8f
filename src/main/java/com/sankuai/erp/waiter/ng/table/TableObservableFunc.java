/*
 * Rx mapping step that hands each incoming Boolean, with the Observable captured at construction,
 * to TableOperationManager.keepObservable and returns its result.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public final class TableObservableFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;
    private final Observable observable;

    public TableObservableFunc(Observable observable) {
        this.observable = observable;
    }

    @Override
    public Object call(Object _self) {
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "3483f0eeb1908bec373d7d6b5e69d660", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "3483f0eeb1908bec373d7d6b5e69d660", new Class[]{Object.class}, Object.class);
        }
        // Any element that is not a Boolean throws ClassCastException at the cast, while a null
        // element passes the cast and reaches keepObservable as null.
        return TableOperationManager.keepObservable(this.observable, (Boolean) _self);
    }
}
