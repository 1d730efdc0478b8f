/*
 * Matches order dishes against one reference dish given at construction, using
 * DishBoxUtils.isSameSku for the comparison.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * 饭菜相同匹配器
 */
public final class DishEqualityMatcher implements CollectionUtils2.Matcher2 {
    private final OrderDishBean dishBean;

    public DishEqualityMatcher(OrderDishBean dish) {
        dishBean = dish;
    }

    @Override
    public boolean compare(Object obj) {
        // The reference dish is always the first argument, and the candidate, cast to
        // OrderDishBean, is the second.
        return DishBoxUtils.isSameSku(dishBean, (OrderDishBean) obj);
    }
}
