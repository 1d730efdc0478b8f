package com.sankuai.erp.waiter.ng.load;

import rx.functions.b;

public final class StartHeartbeatAction implements b {

    private final NgLoadingPresenter delegate;

    public StartHeartbeatAction(final NgLoadingPresenter presenter) {
        this.delegate = presenter;
    }

    @Override
    public void call() {
        // Takes no input and only triggers the presenter's progress-two update.
        delegate.advanceProgressTwo();
    }
}
