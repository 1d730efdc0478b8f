/*
 * Mapping step on the selectable-tables request that takes the areaTables list out of a non-null
 * AreaTableList and substitutes a new empty list for null.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import com.sankuai.sjst.rms.ls.table.model.AreaTableList;

import rx.functions.Func1;

public final class AreaTableListItemsFunc implements Func1 {
    public static final Func1 INSTANCE = new AreaTableListItemsFunc();

    @Override
    public Object call(Object nullSafeAreaTables) {
        return TableManagerPresenter.areaTablesOrEmpty((AreaTableList) nullSafeAreaTables);
    }
}
