/*
 * Implements an RxJava Action that passes the emitter it was built with to
 * GroupPayPresenter.emitReleaseSuccess when it runs.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

class ReleaseOrderAction implements Action {

    private final ObservableEmitter observer;

    public ReleaseOrderAction(ObservableEmitter observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        GroupPayPresenter.emitReleaseSuccess(observer);
    }
}
