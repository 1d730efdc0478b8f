/*
 * Rx mapping step that hands each presenter and the captured order pay bean to
 * PayController.startOrderPayFlow and passes on the presenter it returns.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.functions.Function;

class PayBeanSubmitter implements Function<PayContract.PayPresenter, PayContract.PayPresenter> {
    private final OrderPayBean orderPayBean;

    public PayBeanSubmitter(OrderPayBean orderPayBean) {
        this.orderPayBean = orderPayBean;
    }

    @Override
    public PayContract.PayPresenter apply(PayContract.PayPresenter payPresenter) throws Exception {
        return PayController.startOrderPayFlow(orderPayBean, payPresenter);
    }
}
