/*
 * Rx mapping step that hands each presenter and the captured order pay bean to
 * PayController.createRefundFlow and passes on the presenter it returns.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.functions.Function;

class PayBeanFinisher implements Function<PayContract.PayPresenter, PayContract.PayPresenter> {
    private final OrderPayBean orderPayBean;

    public PayBeanFinisher(OrderPayBean orderPayBean) {
        this.orderPayBean = orderPayBean;
    }

    @Override
    public PayContract.PayPresenter apply(PayContract.PayPresenter payPresenter) throws Exception {
        return PayController.createRefundFlow(orderPayBean, payPresenter);
    }
}
