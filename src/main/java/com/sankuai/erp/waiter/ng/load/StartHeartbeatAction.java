/*
 * A no-argument RxJava callback that, when invoked, tells the held presenter to advance its login
 * progress step.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.functions.Action0;

public final class StartHeartbeatAction implements Action0 {

    private final NgLoadingPresenter delegate;

    public StartHeartbeatAction(final NgLoadingPresenter presenter) {
        this.delegate = presenter;
    }

    @Override
    public void call() {
        delegate.advanceLoginProgress();
    }
}
