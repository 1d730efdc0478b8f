/*
 * Last step on the selectable-tables request: sorts the area list in place with the repository's
 * area comparator and passes that same list on.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import com.sankuai.sjst.rms.ls.table.model.AreaTables;

import java.util.List;

import rx.functions.Func1;

public final class SortTableCombosFunc implements Func1 {
    public static final Func1 INSTANCE = new SortTableCombosFunc();

    @Override
    public Object call(Object nullSafeAreaTables) {
        return TableManagerPresenter.sortTableCombos((List<AreaTables>) nullSafeAreaTables);
    }
}
