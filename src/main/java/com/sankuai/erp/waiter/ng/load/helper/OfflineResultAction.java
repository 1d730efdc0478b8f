/*
 * doOnNext hook for the offline path that passes each boolean to the helper's onOfflineResult,
 * which starts a detached device heartbeat and ignores the value.
 */
package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.Action1;

public final class OfflineResultAction implements Action1<Boolean> {

    private final NgLoadingHelper presenter;

    public OfflineResultAction(final NgLoadingHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Boolean connected) {
        presenter.onOfflineResult(connected);
    }
}
