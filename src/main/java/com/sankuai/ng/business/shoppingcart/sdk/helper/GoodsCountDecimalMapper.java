/*
 * Singleton mapper from goods to their count as a BigDecimal, supplying the value side of
 * getGoodsCounts. For example, a count of 4 becomes a BigDecimal of 4.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.math.BigDecimal;

/**
 * 菜品的数量映射
 */
final class GoodsCountDecimalMapper implements Function<IGoods, BigDecimal> {
    private static final GoodsCountDecimalMapper INSTANCE = new GoodsCountDecimalMapper();

    private GoodsCountDecimalMapper() {

    }

    public static Function<IGoods, BigDecimal> getInstance() {
        return INSTANCE;
    }

    @Override
    public BigDecimal apply(IGoods goods) {
        return BigDecimal.valueOf(goods.getCount());
    }
}
