/*
 * Predicate over IGoods that calls CustomDiscountHelper.isCustomTypeAllowed with a fixed Order and
 * CustomType. Both values are captured by of at creation and passed on every test call, in the
 * order: order, type, goods.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

final class GoodsCustomTypePredicate implements Predicate<IGoods> {

    private final Order order;
    private final CustomType type;

    private GoodsCustomTypePredicate(Order order, CustomType type) {
        this.order = order;
        this.type = type;
    }

    public static Predicate<IGoods> of(Order order, CustomType type) {
        return new GoodsCustomTypePredicate(order, type);
    }

    @Override
    public boolean test(IGoods goods) {
        return CustomDiscountHelper.isCustomTypeAllowed(order, type, goods);
    }
}
