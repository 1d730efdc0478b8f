/*
 * Stateless singleton filter used by countOrderGoods, keeping goods whose status is exactly
 * GoodsStatusEnum.ORDER; temp, cancelled or any other status is not counted.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

final class OrderStatusPredicate implements Predicate {
    private static final OrderStatusPredicate INSTANCE = new OrderStatusPredicate();

    private OrderStatusPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        IGoods goods = (IGoods) value;
        return goods.getStatus() == GoodsStatusEnum.ORDER;
    }
}
