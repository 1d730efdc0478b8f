/*
 * Runs after the offline pay stream ends, by success or error, and has the presenter hide its
 * loading view.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import io.reactivex.functions.Action;

class HideLoadingAction implements Action {
    private final OfflinePayPresenter presenter;

    public HideLoadingAction(OfflinePayPresenter offlinePayPresenter) {
        this.presenter = offlinePayPresenter;
    }

    @Override // io.reactivex.functions.Action
    public void run() throws Exception {
        this.presenter.hideLoading();
    }
}
