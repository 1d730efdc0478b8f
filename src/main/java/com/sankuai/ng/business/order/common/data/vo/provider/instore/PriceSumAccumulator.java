/*
 * Adds one child goods' price to a running Long total. sumSubGoods uses it, starting from zero, to
 * set a Kuaishou parent's price; one shared, stateless instance serves all calls.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.BiFunction;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderChargePartBackVO;

final class PriceSumAccumulator implements BiFunction {

    private static final PriceSumAccumulator INSTANCE = new PriceSumAccumulator();

    private PriceSumAccumulator() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object sum, Object subGood) {
        return (Long) sum + ((OrderChargePartBackVO.Goods) subGood).price;
    }
}
