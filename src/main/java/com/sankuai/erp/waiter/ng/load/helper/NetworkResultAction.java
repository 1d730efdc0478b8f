/*
 * Side-effect hook for doOnNext that passes each boolean to the helper's onNetworkResult, which
 * starts a detached device heartbeat and ignores the value.
 */
package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.Action1;

public final class NetworkResultAction implements Action1<Boolean> {

    private final NgLoadingHelper presenter;

    public NetworkResultAction(final NgLoadingHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Boolean connected) {
        presenter.onNetworkResult(connected);
    }
}
