/*
 * Lets GroupPayProcessor.mapCheckResult serve as a raw RxJava Function over a Boolean stream, with
 * the order, payment bean and result view bound at construction. Each apply casts its input to
 * Boolean, so any other upstream item type throws ClassCastException.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class GroupPayBooleanMapper implements Function {
    private final Order order;

    private final OrderPayBean payBean;

    private final GroupResultContract.GroupResultView callback;

    public GroupPayBooleanMapper(Order order, OrderPayBean payBean, GroupResultContract.GroupResultView callback) {
        this.order = order;
        this.payBean = payBean;
        this.callback = callback;
    }

    @Override
    public Object apply(Object aBoolean) throws Exception {
        return GroupPayProcessor.mapCheckResult(order, payBean, callback, (Boolean) aBoolean);
    }
}
