/*
 * Rx mapping step that hands each presenter and the order pay bean captured at construction to
 * PayController.createOnlinePayStep and passes on the presenter it returns.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.functions.Function;

class PayBeanCompleter implements Function<PayContract.PayPresenter, PayContract.PayPresenter> {
    private final OrderPayBean orderPayBean;

    public PayBeanCompleter(OrderPayBean orderPayBean) {
        this.orderPayBean = orderPayBean;
    }

    @Override
    public PayContract.PayPresenter apply(PayContract.PayPresenter payPresenter) throws Exception {
        return PayController.createOnlinePayStep(orderPayBean, payPresenter);
    }
}
