/*
 * Error callback of the table query chain; it passes the throwable to
 * TableScanPresenter.handleTableError, which dismisses loading and shows the error.
 */
package com.sankuai.ng.mobile.table.scanopen;

import io.reactivex.functions.Consumer;

class TableErrorConsumer implements Consumer<Throwable> {
    private final TableScanPresenter presenter;

    public TableErrorConsumer (TableScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.handleTableError(throwable);
    }
}
