/*
 * An rx Func1 that captures a table type and name, then maps each emitted TableComboTO to the
 * result of TableOperationManager.isDifferentTable for that type, name and combo.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Func1;

public final class TableComboFunc2 implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An int kept as given, with no range check here; its meaning is decided inside
     * isDifferentTable.
     */
    private final int tableType;
    private final String tableName;

    public TableComboFunc2(int tableType, String tableName) {
        this.tableType = tableType;
        this.tableName = tableName;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "fa19e1346aae741b574c9abb7634671b", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "fa19e1346aae741b574c9abb7634671b", new Class[]{Object.class}, Object.class);
        }
        // Only the emitted combo changes from call to call, and anything that is not a
        // TableComboTO fails the cast.
        return TableOperationManager.isDifferentTable(tableType, tableName, (TableComboTO) o);
    }
}
