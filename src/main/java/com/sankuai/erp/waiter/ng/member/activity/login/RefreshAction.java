/*
 * Completion callback that only tells LoginViewModel to stop its loading state.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import rx.functions.Action0;

public final class RefreshAction implements Action0 {
    private final LoginViewModel viewModel;

    public RefreshAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.stopLoading();
    }
}
