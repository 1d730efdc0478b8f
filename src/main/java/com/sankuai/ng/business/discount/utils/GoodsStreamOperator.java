/*
 * 菜品流去重的键：联台订单里几个子菜品解析到同一个联台菜品时按 uuid 只留第一个。
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsStreamOperator implements Function<IGoods, String> {
    /**
     * One stateless instance, shared by every stream that uses this key.
     */
    private static final GoodsStreamOperator INSTANCE = new GoodsStreamOperator();

    private GoodsStreamOperator() {
    }

    public static GoodsStreamOperator getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(IGoods goods) {
        // Goods with equal uuids count as duplicates, so only the first of them survives; the uuid
        // is returned as it is, null included.
        return goods.getUUID();
    }
}
