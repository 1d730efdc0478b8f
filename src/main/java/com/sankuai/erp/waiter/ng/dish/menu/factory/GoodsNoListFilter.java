/*
 * Dish filter that matches campaign dishes whose dish number is absent from a given list of goods
 * numbers, passing each test to OrderCartAddBatchFactory.isCampaignDishNotIn.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

import java.util.List;

public final class GoodsNoListFilter implements DishCart.DishFilter {
    private final List goodsNoList;

    public GoodsNoListFilter(final List goodsNoList) {
        this.goodsNoList = goodsNoList;
    }

    @Override
    public boolean matches(final OrderDishBean bean) {
        return OrderCartAddBatchFactory.isCampaignDishNotIn(goodsNoList, bean);
    }
}
