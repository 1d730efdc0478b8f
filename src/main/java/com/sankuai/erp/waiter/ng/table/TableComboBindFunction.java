/*
 * Pairs each emitted TableComboTO with one TableInfo fixed at construction and returns what the
 * manager's transferInto makes of the pair. The manager and table are captured as fields, so each
 * instance serves exactly one TableInfo for every combo it receives.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

public final class TableComboBindFunction implements rx.functions.Func1 {

    public static ChangeQuickRedirect patchRedirect;

    private final com.sankuai.erp.waiter.ng.table.TableOperationManager manager;
    private final TableInfo tableInfo;

    public TableComboBindFunction(TableOperationManager manager, TableInfo tableInfo) {
        this.manager = manager;
        this.tableInfo = tableInfo;
    }

    @Override
    public Object call(Object tableComboTO) {
        if (PatchProxy.isSupport(new Object[]{tableComboTO}, this, patchRedirect, false, "c767a6ad9081fc32916eda614d04c2fd", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{tableComboTO}, this, patchRedirect, false, "c767a6ad9081fc32916eda614d04c2fd", new Class[]{Object.class}, Object.class);
        } else {
            // The captured tableInfo goes first and the emitted combo second; an emission that is
            // not a TableComboTO fails the cast with ClassCastException.
            return manager.transferInto(tableInfo, (TableComboTO) tableComboTO);
        }
    }
}
