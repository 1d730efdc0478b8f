package com.sankuai.erp.waiter.ng.load;

import rx.functions.b;

public final class StartDeviceAction implements b {

    private final NgLoadingPresenter delegate;

    public StartDeviceAction(final NgLoadingPresenter presenter) {
        this.delegate = presenter;
    }

    @Override
    public void call() {
        // Takes no input and only triggers the presenter's fallback progress-one update.
        delegate.advanceProgressOneFallback();
    }
}
