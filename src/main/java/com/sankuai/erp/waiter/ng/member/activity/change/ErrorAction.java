/*
 * Receives the card request's error and passes it, cast to Throwable, to the view model's failure
 * handling.
 */
package com.sankuai.erp.waiter.ng.member.activity.change;

import rx.functions.Action1;

public final class ErrorAction implements Action1 {
	private final ChangeCardViewModel viewModel;

	public ErrorAction(ChangeCardViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call(Object o) {
		viewModel.onLoadFailed((Throwable)o);
	}
}
