/*
 * Rx error consumer for queryPayStatus that casts each value to Throwable and passes it to
 * onQueryError, and from there to showError.
 */
package com.sankuai.ng.checkout.mobile;

import io.reactivex.functions.Consumer;

class ErrorResultConsumer implements Consumer {
    private final BasePayPresenter presenter;

    public ErrorResultConsumer(BasePayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object t) throws Exception {
        presenter.onQueryError((Throwable) t);
    }
}
