/*
 * Maps each emitted AreaTableList through TableOperationManager.orEmptyAreaTables and returns its
 * result; the function keeps no state, so the single INSTANCE can be reused by any number of
 * streams.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;

public final class AreaTableListFunction implements rx.functions.Func1 {

    public static ChangeQuickRedirect patchRedirect;

    public static final rx.functions.Func1 INSTANCE = new AreaTableListFunction();

    @Override
    public Object call(Object areaTableList) {
        if (PatchProxy.isSupport(new Object[]{areaTableList}, this, patchRedirect, false, "46573d076aef0cf678b05e4738a5df2e", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{areaTableList}, this, patchRedirect, false, "46573d076aef0cf678b05e4738a5df2e", new Class[]{Object.class}, Object.class);
        } else {
            // A value that is not an AreaTableList fails here with ClassCastException, while null
            // passes the cast.
            return TableOperationManager.orEmptyAreaTables((AreaTableList) areaTableList);
        }
    }
}
