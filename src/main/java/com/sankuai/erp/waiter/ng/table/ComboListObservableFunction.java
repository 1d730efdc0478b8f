/*
 * Fans an emitted List out into an Observable that emits the list's elements one by one in
 * iteration order and then completes, so an empty list gives an Observable that completes at once.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ComboListObservableFunction implements rx.functions.Func1 {

    public static ChangeQuickRedirect patchRedirect;

    public static final rx.functions.Func1 INSTANCE = new ComboListObservableFunction();

    @Override
    public Object call(Object tableComboTOS) {
        if (PatchProxy.isSupport(new Object[]{tableComboTOS}, this, patchRedirect, false, "292a546eee36ac14869dbcaada31d00e", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{tableComboTOS}, this, patchRedirect, false, "292a546eee36ac14869dbcaada31d00e", new Class[]{Object.class}, Object.class);
        } else {
            // The Iterable cast selects Observable.from(Iterable) over its array overload.
            return rx.Observable.from((Iterable) (List) tableComboTOS);
        }
    }
}
