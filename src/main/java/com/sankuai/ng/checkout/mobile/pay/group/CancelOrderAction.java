/*
 * Implements an RxJava Action that passes the emitter it was built with to
 * GroupPayPresenter.emitCancelFailure when it runs.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

class CancelOrderAction implements Action {

    private final ObservableEmitter observer;

    public CancelOrderAction(ObservableEmitter observer) {
        this.observer = observer;
    }

    @Override
    public void run() throws Exception {
        GroupPayPresenter.emitCancelFailure(observer);
    }
}
