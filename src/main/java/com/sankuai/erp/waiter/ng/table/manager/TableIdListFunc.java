/*
 * Last step on the selected-tables request: flattens every area's table combos into one list of
 * int table IDs for the zip.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import com.sankuai.sjst.rms.ls.table.model.AreaTables;

import java.util.List;

import rx.functions.Func1;

public final class TableIdListFunc implements Func1 {
    public static final Func1 INSTANCE = new TableIdListFunc();

    @Override
    public Object call(Object any_list) {
        return TableManagerPresenter.collectTableIds((List<AreaTables>) any_list);
    }
}
