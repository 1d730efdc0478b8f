/*
 * Wraps one fixed goods item as a Matcher2 so list helpers can test elements against it.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * Matches list elements against one fixed goods item by OrderPriceCalculator.isSameGoods.
 */
public final class OrderGoodsComparator implements Matcher2 {
    private final OrderGoods goods;

    public OrderGoodsComparator(OrderGoods goods) {
        this.goods = goods;
    }

    @Override
    public boolean compare(Object o) {
        // Elements must be OrderGoods; any other type fails the cast with ClassCastException.
        return OrderPriceCalculator.isSameGoods(goods, (OrderGoods) o);
    }
}
