package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.Observable;
import rx.Subscriber;

/**
 * Observable source for manager.startTransferTable with the captured table and combo. Nothing runs at
 * construction, so the call waits until subscribe and runs again on each further subscription.
 */
public final class TableComboAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect patchRedirect;
    private final TableOperationManager manager;
    private final TableInfo tableInfo;
    private final TableComboTO combo;

    public TableComboAction(TableOperationManager manager, TableInfo tableInfo, TableComboTO combo) {
        this.manager = manager;
        this.tableInfo = tableInfo;
        this.combo = combo;
    }

    @Override
    public void call(Object _self) {
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "a91d0d92094704c8da09587020b22758", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "a91d0d92094704c8da09587020b22758", new Class[]{Object.class}, Void.TYPE);
        } else {
            manager.startTransferTable(tableInfo, combo, (Subscriber) _self);
        }
    }
}
