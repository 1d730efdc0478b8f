/*
 * Stateless singleton predicate that keeps only goods whose status is exactly
 * GoodsStatusEnum.TEMP, used to pick the goods affected when they are unpacked.
 */
package com.sankuai.ng.business.shoppingcart.logic.tasks;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

/**
 * Description: 过滤临时菜
 */

final class TempGoodsFilter implements Predicate<IGoods> {

    private static final TempGoodsFilter INSTANCE = new TempGoodsFilter();

    private TempGoodsFilter() {
    }

    public static Predicate<IGoods> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(IGoods goods) {
        return goods.getStatus() == GoodsStatusEnum.TEMP;
    }
}
