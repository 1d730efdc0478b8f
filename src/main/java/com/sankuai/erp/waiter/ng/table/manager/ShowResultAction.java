package com.sankuai.erp.waiter.ng.table.manager;

import android.util.Pair;

import java.util.List;

import rx.functions.Action1;

/**
 * Success callback of start; expects the pair built by ZipTablesFunc.
 */
public final class ShowResultAction implements Action1 {

    private final TableManagerPresenter presenter;

    public ShowResultAction(TableManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        presenter.showTables((Pair<List, List<TableItem>>) obj);
    }
}
