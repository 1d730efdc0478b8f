/*
 * Receives each search response the card request emits and hands it to the view model, which
 * publishes the response's card list.
 */
package com.sankuai.erp.waiter.ng.member.activity.change;

import com.sankuai.erp.waiter.ng.member.api.bean.resp.SimpleSearchCardResp;

import rx.functions.Action1;

public final class CardListAction implements Action1 {
	private final ChangeCardViewModel viewModel;

	public CardListAction(ChangeCardViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call(Object o) {
		viewModel.showCards((SimpleSearchCardResp)o);
	}
}
