/*
 * Second step of the front-desk code flow. For each value from the hint step, it asks
 * FrontDeskCodeMarkFlow for the amount-input observable of the captured order. The cast to Boolean
 * holds because the hint step only emits Boolean values.
 */
package com.sankuai.ng.checkout.pad.pay.mark;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 前台码提示步骤转换为收款流程
 */
class FrontDeskCodeFlatMapper implements Function<Object, Observable<Long>> {

    private final FrontDeskCodeMarkFlow flow;
    private final Order order;


    public FrontDeskCodeFlatMapper(FrontDeskCodeMarkFlow flow, Order order) {
        this.flow = flow;
        this.order = order;
    }

    @Override
    public Observable<Long> apply(Object o) throws Exception {
        return flow.continueAfterHint(order, (Boolean) o);
    }
}
