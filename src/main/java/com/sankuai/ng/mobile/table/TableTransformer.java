/*
 * Transformer that lets a table-list chain be passed to compose. It delegates to the adapter's
 * processTables, which builds diff payloads, moves to the main thread and emits true per applied
 * list.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.business.table.common.bean.BaseTableObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 桌台列表转换器
 *
 */
class TableTransformer implements ObservableTransformer<List<BaseTableObject>, Boolean> {

    private final TableAdapter adapter;

    public TableTransformer(TableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<List<BaseTableObject>> upstream) {
        return adapter.processTables(upstream);
    }
}
