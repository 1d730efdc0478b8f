/*
 * Stateless singleton predicate for GrowStrategy's temp mode. It passes goods with ORDER status
 * that are not inner dishes, not struck and marked as later food.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

final class GrowFilter implements Predicate {
    private static final GrowFilter instance = new GrowFilter();
    private GrowFilter() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object o) {
        // A non-IGoods element throws ClassCastException.
        IGoods g = (IGoods) o;
        return g.getStatus() == GoodsStatusEnum.ORDER && !g.isInnerDish() && !g.isStruck() && g.isLaterFood();
    }
}
