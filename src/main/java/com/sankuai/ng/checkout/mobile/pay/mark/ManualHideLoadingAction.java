/*
 * Runs after the manual pay stream ends, by success or error, and has the presenter hide its
 * loading view.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import io.reactivex.functions.Action;

class ManualHideLoadingAction implements Action {
    private final ManualRecordPresenter presenter;

    public ManualHideLoadingAction(ManualRecordPresenter manualRecordPresenter) {
        this.presenter = manualRecordPresenter;
    }

    @Override // io.reactivex.functions.Action
    public void run() throws Exception {
        this.presenter.hideLoading();
    }
}
