/*
 * 合并同组称重菜时取单个菜品的重量，供求和。
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.function.ToDoubleFunction;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

class GoodsWeightGetter implements ToDoubleFunction<OrderGoods> {

    /**
     * The getter holds no state, so one shared instance serves every caller.
     */
    public static final GoodsWeightGetter INSTANCE = new GoodsWeightGetter();

    @Override
    public double applyAsDouble(OrderGoods goods) {
        // The result is a double, so summing keeps fractional weights, unlike GoodsCountGetter,
        // which returns an int.
        return goods.getWeight();
    }
}
