/*
 * Mapping step on the selected-tables request that pulls out the areaTables list through
 * TableManagerPresenter.listAreaTables, yielding an empty list when it is null.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import com.sankuai.sjst.rms.ls.table.model.AreaTableList;

import rx.functions.Func1;

public final class AreaTableListEntriesFunc implements Func1 {
    public static final Func1 INSTANCE = new AreaTableListEntriesFunc();

    @Override
    public Object call(Object safe_ApiModel_bean) {
        return TableManagerPresenter.listAreaTables((AreaTableList) safe_ApiModel_bean);
    }
}
