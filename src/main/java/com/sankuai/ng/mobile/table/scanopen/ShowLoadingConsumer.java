/*
 * Forwards the subscribe callback of the table query chain to
 * TableScanPresenter.showLoadingOnSubscribe, so loading appears as soon as the query is
 * subscribed.
 */
package com.sankuai.ng.mobile.table.scanopen;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class ShowLoadingConsumer implements Consumer<Disposable> {
    private final TableScanPresenter presenter;

    public ShowLoadingConsumer (TableScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        presenter.showLoadingOnSubscribe(disposable);
    }
}
