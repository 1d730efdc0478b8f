package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.c;

public final class NetworkResultAction implements c<Boolean> {

    private final NgLoadingHelper presenter;

    public NetworkResultAction(final NgLoadingHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Boolean connected) {
        // Holds the helper only to forward each flag to onNetworkResult.
        presenter.onNetworkResult(connected);
    }
}
