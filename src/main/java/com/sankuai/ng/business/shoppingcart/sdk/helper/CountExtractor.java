/*
 * Reads an order goods' count as an int, so mergeGoods can sum the counts across a union group.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

final class CountExtractor implements ToIntFunction<OrderGoods> {
    private static final CountExtractor INSTANCE = new CountExtractor();

    private CountExtractor() {

    }

    public static ToIntFunction<OrderGoods> getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(OrderGoods value) {
        return value.getCount();
    }
}
