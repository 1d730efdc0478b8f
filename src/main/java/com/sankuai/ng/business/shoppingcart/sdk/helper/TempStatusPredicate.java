/*
 * Stateless singleton filter used by countTempGoods, keeping goods whose status is exactly
 * GoodsStatusEnum.TEMP; entries must be non-null because the status is read directly.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

final class TempStatusPredicate implements Predicate {
    private static final TempStatusPredicate INSTANCE = new TempStatusPredicate();

    private TempStatusPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        IGoods goods = (IGoods) value;
        return goods.getStatus() == GoodsStatusEnum.TEMP;
    }
}
