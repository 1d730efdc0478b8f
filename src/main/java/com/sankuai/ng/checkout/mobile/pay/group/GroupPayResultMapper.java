/*
 * Raw RxJava Function that casts each item to PayQueryResp and returns
 * GroupPayProcessor.mapPayQueryResp for it, using the order bound at construction.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.functions.Function;

class GroupPayResultMapper implements Function {
    private final Order order;

    public GroupPayResultMapper(Order order) {
        this.order = order;
    }

    @Override
    public Object apply(Object payQueryResp) throws Exception {
        return GroupPayProcessor.mapPayQueryResp(order, (PayQueryResp) payQueryResp);
    }
}
