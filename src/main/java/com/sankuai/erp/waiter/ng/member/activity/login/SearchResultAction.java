/*
 * Passes each search response emitted by RxJava to LoginViewModel.onSearchSuccess. The raw Object
 * is cast to SimpleSearchCardResp, so any other emitted type fails with ClassCastException.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import com.sankuai.erp.waiter.ng.member.api.bean.resp.SimpleSearchCardResp;

import rx.functions.Action1;

public final class SearchResultAction implements Action1 {
    private final LoginViewModel viewModel;

    public SearchResultAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object resp) {
        viewModel.onSearchSuccess((SimpleSearchCardResp) resp);
    }
}
