/*
 * Returns TableOperationManager.isNotStrike for each emitted TableComboTO, through one shared
 * stateless INSTANCE so the same object can be reused by every stream.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

public final class TableComboOperationFunction implements rx.functions.Func1 {

    public static ChangeQuickRedirect patchRedirect;

    public static final rx.functions.Func1 INSTANCE = new TableComboOperationFunction();

    @Override
    public Object call(Object tableComboTO) {
        if (PatchProxy.isSupport(new Object[]{tableComboTO}, this, patchRedirect, false, "a4869a5d65f8da36e396aea9f1bc3d78", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{tableComboTO}, this, patchRedirect, false, "a4869a5d65f8da36e396aea9f1bc3d78", new Class[]{Object.class}, Object.class);
        } else {
            // Because the class implements the raw Func1, a stream of any other type fails here at
            // runtime with ClassCastException rather than at compile time.
            return TableOperationManager.isNotStrike((TableComboTO) tableComboTO);
        }
    }
}
