/*
 * Adapts an RxJava success callback into a call to LoginViewModel.onLoginSuccess. The card, order
 * and member id are captured when the action is built, so the emitted response only has to carry
 * the Integer result.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import rx.functions.Action1;

public final class CardLoginAction implements Action1 {
    private final long memberId;

    private final LoginViewModel viewModel;

    private final SimpleCardDTO cardDTO;

    private final Order order;

    public CardLoginAction(LoginViewModel viewModel, SimpleCardDTO cardDTO, Order order, long memberId) {
        this.viewModel = viewModel;
        this.cardDTO = cardDTO;
        this.order = order;
        this.memberId = memberId;
    }

    @Override
    public final void call(Object resp) {
        // The cast assumes the emitted value is an Integer; any other type throws
        // ClassCastException here.
        viewModel.onLoginSuccess(cardDTO, order, memberId, (Integer) resp);
    }
}
