/*
 * Adapts GroupPayProcessor.mapGroupPayError as a raw RxJava Function, with the result view, order
 * and payment bean fixed at construction. Each apply casts its incoming item to Throwable and
 * returns the processor's result unchanged.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class GroupPayErrorMapper2 implements Function {
    private final GroupResultContract.GroupResultView callback;

    private final Order order;

    private final OrderPayBean payBean;

    public GroupPayErrorMapper2(GroupResultContract.GroupResultView callback, Order order, OrderPayBean payBean) {
        this.callback = callback;
        this.order = order;
        this.payBean = payBean;
    }

    @Override
    public Object apply(Object throwable) throws Exception {
        return GroupPayProcessor.mapGroupPayError(callback, order, payBean, (Throwable) throwable);
    }
}
