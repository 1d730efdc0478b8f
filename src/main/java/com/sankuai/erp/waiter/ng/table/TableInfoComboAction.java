package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.Observable;
import rx.Subscriber;

/**
 * Observable source for manager.startMergeTable. It has the same constructor shape as TableComboAction
 * but calls a different manager method, so using one in place of the other swaps merge and
 * transfer.
 */
public final class TableInfoComboAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect patchRedirect;
    private final TableOperationManager manager;
    private final TableInfo tableInfo;
    private final TableComboTO combo;

    public TableInfoComboAction(TableOperationManager manager, TableInfo tableInfo, TableComboTO combo) {
        this.manager = manager;
        this.tableInfo = tableInfo;
        this.combo = combo;
    }

    @Override
    public void call(Object _self) {
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "837ac800154ae904190ee766a227df88", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "837ac800154ae904190ee766a227df88", new Class[]{Object.class}, Void.TYPE);
        } else {
            manager.startMergeTable(tableInfo, combo, (Subscriber) _self);
        }
    }
}
