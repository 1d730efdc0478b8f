/*
 * Maps order goods to their union group, which is the grouping key getParentGoods uses before
 * merging each group into one entry.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

final class UnionGroupExtractor implements Function<OrderGoods, String> {
    private static final UnionGroupExtractor INSTANCE = new UnionGroupExtractor();

    private UnionGroupExtractor() {

    }

    public static Function<OrderGoods, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(OrderGoods goods) {
        return goods.getUnionGroup();
    }
}
