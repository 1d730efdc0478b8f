/*
 * Second step of the smart POS flow. Maps each value from the hint step to the parent mark flow's
 * amount-input observable for the captured order. The Boolean cast holds because the hint step
 * only emits Boolean values.
 */
package com.sankuai.ng.checkout.pad.pay.mark;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 智能POS提示步骤转换为收款流程
 */
class SmartPosFlatMapper implements Function<Object, Observable<Long>> {

    private final SmartPosMarkFlow flow;
    private final Order order;


    public SmartPosFlatMapper(SmartPosMarkFlow flow, Order order) {
        this.flow = flow;
        this.order = order;
    }

    @Override
    public Observable<Long> apply(Object o) throws Exception {
        return flow.continueAfterHint(order, (Boolean) o);
    }
}
