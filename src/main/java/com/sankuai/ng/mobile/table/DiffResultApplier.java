/*
 * Rx function that passes each DiffPayload to the adapter's applyDiff; processTables places it
 * after the switch to the main thread.
 */
package com.sankuai.ng.mobile.table;

import io.reactivex.functions.Function;

/**
 * Diff 结果应用器
 *
 */
class DiffResultApplier implements Function<TableAdapter.DiffPayload, Boolean> {

    private final TableAdapter adapter;

    public DiffResultApplier(TableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Boolean apply(TableAdapter.DiffPayload diffPayload) throws Exception {
        return adapter.applyDiff(diffPayload);
    }
}
