/*
 * Function that fixes one OrderTO at create() and, for every DiscountUsedLimitQueryResp it
 * receives, returns OrderFacadeImpl.mapDiscountLimit of that same OrderTO and the response,
 * reusing the OrderTO across all items.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.sjst.rms.ls.discount.controller.model.DiscountUsedLimitQueryResp;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.functions.Function;

final class DiscountLimitMapper implements Function {
    private final OrderTO f$0;

    private DiscountLimitMapper(OrderTO orderTO) {
        this.f$0 = orderTO;
    }

    public static Function create(OrderTO orderTO) {
        return new DiscountLimitMapper(orderTO);
    }

    @Override
    public Object apply(Object obj) {
        return OrderFacadeImpl.mapDiscountLimit(this.f$0, (DiscountUsedLimitQueryResp) obj);
    }
}
