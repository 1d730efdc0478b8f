package com.sankuai.erp.waiter.ng.load;

import rx.functions.b;

public final class StartAccountAction implements b {

    private final NgLoadingPresenter delegate;

    public StartAccountAction(final NgLoadingPresenter presenter) {
        this.delegate = presenter;
    }

    @Override
    public void call() {
        // Takes no input and only triggers the presenter's progress-four update.
        delegate.advanceProgressFour();
    }
}
