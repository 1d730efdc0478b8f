/*
 * RxJava error callback that hands each Throwable to the CheckoutPadPresenter it was built with,
 * through onLockTableFailed.
 */
package com.sankuai.ng.checkout.pad;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    private final CheckoutPadPresenter presenter;

    public ErrorConsumer(CheckoutPadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onLockTableFailed(throwable);
    }
}
