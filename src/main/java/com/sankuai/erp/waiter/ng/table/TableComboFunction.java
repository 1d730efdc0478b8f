/*
 * Stateless Func1, shared through INSTANCE, that returns TableOperationManager.isNotUnion for each
 * emitted TableComboTO, letting that static check sit directly in an Rx chain.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

public final class TableComboFunction implements rx.functions.Func1 {

    public static ChangeQuickRedirect patchRedirect;

    public static final rx.functions.Func1 INSTANCE = new TableComboFunction();

    @Override
    public Object call(Object tableComboTO) {
        if (PatchProxy.isSupport(new Object[]{tableComboTO}, this, patchRedirect, false, "cdbf9734610c9543cd04a0ed1beac8d2", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{tableComboTO}, this, patchRedirect, false, "cdbf9734610c9543cd04a0ed1beac8d2", new Class[]{Object.class}, Object.class);
        } else {
            // The result comes back boxed as Object; an emission that is not a TableComboTO throws
            // ClassCastException here.
            return TableOperationManager.isNotUnion((TableComboTO) tableComboTO);
        }
    }
}
