/*
 * Turns an emitted List into an Observable that emits each element in iteration order and then
 * completes, through one stateless shared INSTANCE.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TableListObservableFunction implements rx.functions.Func1 {

    public static ChangeQuickRedirect patchRedirect;

    public static final rx.functions.Func1 INSTANCE = new TableListObservableFunction();

    @Override
    public Object call(Object tableInfos) {
        if (PatchProxy.isSupport(new Object[]{tableInfos}, this, patchRedirect, false, "a8419c7841401b6d25d7acb233cde187", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{tableInfos}, this, patchRedirect, false, "a8419c7841401b6d25d7acb233cde187", new Class[]{Object.class}, Object.class);
        } else {
            // Observable.from reads the list only when the result is subscribed, so changes made
            // to the list before then are seen.
            return rx.Observable.from((Iterable) (List) tableInfos);
        }
    }
}
