/*
 * Runs once the card request terminates, by completion or by error, and clears the view model's
 * loading flag.
 */
package com.sankuai.erp.waiter.ng.member.activity.change;

import rx.functions.Action0;

public final class HideLoadingAction implements Action0 {

	private final ChangeCardViewModel viewModel;

	public HideLoadingAction(ChangeCardViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call() {
		viewModel.hideLoading();
	}
}
