/*
 * An rx Action1 that, for each emitted TableComboTO, calls TableOperationManager.transferDishMenu
 * with the TableInfo fixed at construction, pairing one source table with every combo the stream
 * delivers.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

public final class TableInfoComboAction2 implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once, so every emission in the stream refers to this same table.
     */
    private final TableInfo tableInfo;

    public TableInfoComboAction2(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "12307532088a18017ead7a53fce53c35", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "12307532088a18017ead7a53fce53c35", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An emitted value that is not a TableComboTO fails the cast before transferDishMenu is
        // reached.
        TableOperationManager.transferDishMenu(tableInfo, (TableComboTO) o);
    }
}
