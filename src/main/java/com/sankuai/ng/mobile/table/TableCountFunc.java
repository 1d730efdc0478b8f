/*
 * Func1 that runs each object through the adapter's countTables and returns it unchanged, so
 * counting happens as a side effect of mapping.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.business.table.common.bean.BaseTableObject;

import rx.functions.Func1;

/**
 * 桌台统计映射函数
 *
 */
class TableCountFunc implements Func1<BaseTableObject, BaseTableObject> {

    private final TableAdapter adapter;

    public TableCountFunc(TableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public BaseTableObject call(BaseTableObject input) {
        return adapter.countTables(input);
    }
}
