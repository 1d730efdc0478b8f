/*
 * Rx callback that merges a dish menu. Each emitted value is cast to TableComboTO and passed, with
 * the TableInfo captured at construction, to TableOperationManager.mergeDishMenu.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

public final class ApplyComboAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final TableInfo tableInfo;

    public ApplyComboAction(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    @Override
    public void call(Object _self) {
        // When PatchProxy reports a patch for this method, the patch runs and mergeDishMenu is
        // skipped. Otherwise a value of any other type fails the cast below with
        // ClassCastException.
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "87b432f9cd60160ceac14d8fe4b2cc19", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "87b432f9cd60160ceac14d8fe4b2cc19", new Class[]{Object.class}, Void.TYPE);
        } else {
            TableOperationManager.mergeDishMenu(tableInfo, (TableComboTO) _self);
        }
    }
}
