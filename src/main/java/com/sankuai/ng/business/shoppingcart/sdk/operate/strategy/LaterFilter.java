/*
 * Stateless singleton predicate for LaterStrategy's temp mode, passing temp goods that are not yet
 * marked as later food.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

final class LaterFilter implements Predicate {
    private static final LaterFilter instance = new LaterFilter();

    private LaterFilter() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object o) {
        // A non-IGoods element throws ClassCastException.
        IGoods g = (IGoods) o;
        return !g.isLaterFood() && g.getStatus() == GoodsStatusEnum.TEMP;
    }
}
