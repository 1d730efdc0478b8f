/*
 * Passes each incoming list to the adapter's filterAndCount, which rebuilds the counts and returns
 * the rows that pass the current filter.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.business.table.common.bean.BaseTableObject;

import io.reactivex.functions.Function;

import java.util.List;

class FilteredTablesFunc implements Function<List<BaseTableObject>, List<BaseTableObject>> {

    private final TableAdapter adapter;

    public FilteredTablesFunc(TableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public List<BaseTableObject> apply(List<BaseTableObject> list) throws Exception {
        return adapter.filterAndCount(list);
    }
}
