/*
 * Rx mapping function that merges each emitted TableComboTO into one fixed TableInfo through
 * TableOperationManager.mergeInto and returns the result. The manager and table are captured at
 * construction, so each chain needs its own instance for its table.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Func1;

public final class TableComboFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The instance manager does the merge; it is not a static call like the other mapping
     * functions.
     */
    private final TableOperationManager manager;
    private final TableInfo tableInfo;

    public TableComboFunc(TableOperationManager manager, TableInfo tableInfo) {
        this.manager = manager;
        this.tableInfo = tableInfo;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "43113e67c6980e3783252b5e951e0a7f", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "43113e67c6980e3783252b5e951e0a7f", new Class[]{Object.class}, Object.class);
        }
        // The table is always the first argument and the emitted combo the second. The cast fails
        // on any other emission type.
        return manager.mergeInto(tableInfo, (TableComboTO) o);
    }
}
