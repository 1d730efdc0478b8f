/*
 * Maps an order arriving from a stream to the result of `GroupPayFlow.wrapResp`, paired with the
 * pay query response captured at construction. The incoming value is cast to `Order`.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.functions.Function;

class PayQueryResultMapper implements Function {

    private final PayQueryResp payQueryResp;

    public PayQueryResultMapper(PayQueryResp payQueryResp) {
        this.payQueryResp = payQueryResp;
    }

    @Override
    public Object apply(Object order) throws Exception {
        return GroupPayFlow.wrapResp(payQueryResp, (Order) order);
    }
}
