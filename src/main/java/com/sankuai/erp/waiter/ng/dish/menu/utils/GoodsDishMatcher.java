/*
 * Matches order goods against one order dish given at construction, with
 * OrderDishUtils.matchesGoodsNo deciding the match.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * 点菜与订单商品匹配器
 */
public final class GoodsDishMatcher implements CollectionUtils2.Matcher2 {
    private final OrderDishBean dishBean;

    public GoodsDishMatcher(OrderDishBean dish) {
        dishBean = dish;
    }

    @Override
    public boolean compare(Object obj) {
        // The stored dish is the first argument and the candidate, cast to OrderGoods, is the
        // second; a different element type throws ClassCastException.
        return OrderDishUtils.matchesGoodsNo(dishBean, (OrderGoods) obj);
    }
}
