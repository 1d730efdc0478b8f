/*
 * Turns each DiscountGoods into the order's goods with the same goods number, reading everything
 * from the order given to of. The result can be null, which is why calculateCustomReduces follows
 * this step with NonNullGoodsPredicate.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

final class GoodsResolver implements Function<DiscountGoods, IGoods>  {
    private final Order order;

    private GoodsResolver(Order order) {
        this.order = order;
    }

    public static Function<DiscountGoods, IGoods> of(Order order) {
        return new GoodsResolver(order);
    }


    @Override
    public IGoods apply(DiscountGoods discountGoods) {
        IGoods goods = order.getGoods(discountGoods.getGoodsNo());
        // in a union order, plain goods are resolved to their union goods
        return order.isUnionOrder() && goods != null && !(goods instanceof UnionGoods) ? order.getGoods(goods.getUnionUuid()) : goods;
    }
}
