/*
 * 本机算订单的结果：算好的订单（OrderTO）。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public class CalculateResult {

    /**
     * Set once in the constructor and never reassigned. The reference is stored as given, so the
     * OrderTO itself stays mutable and may be null.
     */
    private final OrderTO calOrder;

    public CalculateResult(OrderTO calOrder) {
        this.calOrder = calOrder;
    }

    public OrderTO getCalOrder() {
        return calOrder;
    }
}
