package com.sankuai.erp.waiter.ng.table.manager;

import rx.functions.Action1;

/**
 * Error callback of start; forwards the Throwable to onLoadError.
 */
public final class ShowLoadErrorAction implements Action1 {

    private final TableManagerPresenter presenter;

    public ShowLoadErrorAction(TableManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object throwable) {
        presenter.onLoadError(((Throwable) throwable));
    }
}
