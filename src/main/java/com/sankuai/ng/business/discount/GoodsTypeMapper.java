/*
 * 按菜品类型（菜品、套餐、餐盒、加料）给打折商品分组（DiscountBaseModuleService.describeDiscountGoods）。
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

/**
 * Stateless singleton, returned by create().
 */
final class GoodsTypeMapper implements Function<DiscountGoods, GoodsTypeEnum> {

    private static final GoodsTypeMapper INSTANCE = new GoodsTypeMapper();

    private GoodsTypeMapper() {
    }

    static GoodsTypeMapper create() {
        return INSTANCE;
    }

    @Override
    public GoodsTypeEnum apply(DiscountGoods goods) {
        // Each goods item is grouped under exactly the value returned here, read directly from the
        // goods with no fallback.
        return goods.getGoodsType();
    }
}
