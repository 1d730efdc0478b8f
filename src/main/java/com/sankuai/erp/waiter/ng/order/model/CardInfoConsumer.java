/*
 * Rx callback that hands a loaded CompleteCardInfoResp to the OrderViewModel it was built with.
 * The raw Object is cast, so any other type fails with a ClassCastException.
 */
package com.sankuai.erp.waiter.ng.order.model;

import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;

import rx.functions.Action1;

public final class CardInfoConsumer implements Action1 {

    private final OrderViewModel viewModel;

    public CardInfoConsumer(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object resp) {
        viewModel.onCompleteCardInfoLoaded((CompleteCardInfoResp) resp);
    }
}
