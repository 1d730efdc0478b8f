/*
 * Reads an order goods' weight as a double, so mergeGoods can sum the weights across a union group
 * of weight goods.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.ToDoubleFunction;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

final class WeightExtractor implements ToDoubleFunction<OrderGoods> {
    private static final WeightExtractor INSTANCE = new WeightExtractor();

    private WeightExtractor() {

    }

    public static ToDoubleFunction<OrderGoods> getInstance() {
        return INSTANCE;
    }

    @Override
    public double applyAsDouble(OrderGoods goods) {
        return goods.getWeight();
    }
}
