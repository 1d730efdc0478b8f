/*
 * The `flatMap` step in `cancelCoupon`. It ignores the confirmed Boolean and returns the cancel
 * stream from `startCancelOnConfirm` for the bean captured at construction. It covers both the
 * single and the batch cancel paths.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;

import io.reactivex.functions.Function;

/**
 * @see GroupPayPresenter#cancelCoupon
 * <p>
 * 发射撤销结果
 */

class CancelBatchMapper implements Function {

    private final GroupPayPresenter presenter;
    private final OrderPayBean orderPayBean;

    public CancelBatchMapper(GroupPayPresenter presenter, OrderPayBean orderPayBean) {
        this.presenter = presenter;
        this.orderPayBean = orderPayBean;
    }

    @Override
    public Object apply(Object b) throws Exception {
        return presenter.startCancelOnConfirm(orderPayBean, (Boolean) b);
    }

}
