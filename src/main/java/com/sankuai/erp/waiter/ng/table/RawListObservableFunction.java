/*
 * Stateless Func1, shared through INSTANCE, that turns one emitted List into an Observable of its
 * elements in the list's iteration order.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RawListObservableFunction implements rx.functions.Func1 {

    public static ChangeQuickRedirect patchRedirect;

    public static final rx.functions.Func1 INSTANCE = new RawListObservableFunction();

    @Override
    public Object call(Object ngTableVOS) {
        if (PatchProxy.isSupport(new Object[]{ngTableVOS}, this, patchRedirect, false, "3b3f71bc1cdf39d0ce03592ddd7ba714", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{ngTableVOS}, this, patchRedirect, false, "3b3f71bc1cdf39d0ce03592ddd7ba714", new Class[]{Object.class}, Object.class);
        } else {
            // Anything other than a List or null fails the List cast before Observable.from is
            // reached, and the elements are read only when the returned Observable is subscribed.
            return rx.Observable.from((Iterable) (List) ngTableVOS);
        }
    }
}
