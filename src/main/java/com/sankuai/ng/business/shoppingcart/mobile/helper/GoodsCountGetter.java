/*
 * 合并同组菜品时取单个菜品的数量，供求和。
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

class GoodsCountGetter implements ToIntFunction<OrderGoods> {

    /**
     * The getter holds no state, so one shared instance can serve every stream.
     */
    public static final GoodsCountGetter INSTANCE = new GoodsCountGetter();

    @Override
    public int applyAsInt(OrderGoods goods) {
        // A null goods throws NullPointerException; the count is returned as stored, without any
        // adjustment.
        return goods.getCount();
    }
}
