package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.c;

public final class OfflineResultAction implements c<Boolean> {

    private final NgLoadingHelper presenter;

    public OfflineResultAction(final NgLoadingHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Boolean connected) {
        // Forwards each flag to onOfflineResult, which starts a detached heartbeat.
        presenter.onOfflineResult(connected);
    }
}
