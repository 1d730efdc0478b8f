/*
 * A no-argument RxJava callback that, when invoked, tells the held presenter to advance its
 * configuration progress step.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.functions.Action0;

public final class StartAccountAction implements Action0 {

    private final NgLoadingPresenter delegate;

    public StartAccountAction(final NgLoadingPresenter presenter) {
        this.delegate = presenter;
    }

    @Override
    public void call() {
        delegate.advanceConfigProgress();
    }
}
