/*
 * Passes each list to the adapter's buildDiffPayload, off the main thread.
 */
package com.sankuai.ng.mobile.table;

import io.reactivex.functions.Function;

import java.util.List;

class DiffPayloadFunc implements Function<List, TableAdapter.DiffPayload> {

    private final TableAdapter adapter;

    public DiffPayloadFunc(TableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public TableAdapter.DiffPayload apply(List list) throws Exception {
        return adapter.buildDiffPayload(list);
    }
}
