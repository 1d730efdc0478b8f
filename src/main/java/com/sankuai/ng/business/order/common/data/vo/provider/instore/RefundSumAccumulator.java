/*
 * Adds one child goods' refundAmount to a running Long total. sumSubGoods uses it, starting from
 * zero, to set a Kuaishou parent's refund amount; one shared, stateless instance serves all calls.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.BiFunction;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderChargePartBackVO;

final class RefundSumAccumulator implements BiFunction {

    private static final RefundSumAccumulator INSTANCE = new RefundSumAccumulator();

    private RefundSumAccumulator() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object sum, Object subGood) {
        return (Long) sum + ((OrderChargePartBackVO.Goods) subGood).refundAmount;
    }
}
