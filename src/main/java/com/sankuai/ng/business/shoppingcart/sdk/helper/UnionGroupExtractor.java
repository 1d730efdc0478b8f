/*
 * Maps order goods to their union group, which is the grouping key getParentGoods uses before
 * merging each group into one entry.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

final class UnionGroupExtractor implements Function<OrderGoods, Long> {
    private static final UnionGroupExtractor INSTANCE = new UnionGroupExtractor();

    private UnionGroupExtractor() {

    }

    public static Function<OrderGoods, Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public Long apply(OrderGoods goods) {
        return goods.getUnionGroup();
    }
}
