/*
 * Predicate that defers to the adapter's matchesFilter, so each test reads the adapter's current
 * filterType; areas always pass and tables pass by filter type.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.business.table.common.bean.BaseTableObject;

import io.reactivex.functions.Predicate;

/**
 * 桌台过滤谓词
 *
 */
class TableFilterPredicate implements Predicate<BaseTableObject> {

    private final TableAdapter adapter;

    public TableFilterPredicate(TableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean test(BaseTableObject baseTableObject) throws Exception {
        return adapter.matchesFilter(baseTableObject);
    }
}
