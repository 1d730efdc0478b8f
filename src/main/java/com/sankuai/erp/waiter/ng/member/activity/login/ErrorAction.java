/*
 * Forwards an RxJava error callback to LoginViewModel.onSearchError, casting the emitted object to
 * Throwable first.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import rx.functions.Action1;

public final class ErrorAction implements Action1 {
    private final LoginViewModel viewModel;

    public ErrorAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object throwable) {
        viewModel.onSearchError((Throwable) throwable);
    }
}
