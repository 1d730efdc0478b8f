/*
 * Stateless matcher that accepts an OrderDishBean when DishBoxUtils.isBoxItem returns true for it.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * 按 {@link DishBoxUtils#isBoxItem} 匹配点菜
 */
public final class ValidDishMatcher implements CollectionUtils2.Matcher2 {
    public static final CollectionUtils2.Matcher2 instance = new ValidDishMatcher();

    @Override
    public boolean compare(Object obj) {
        // Other element types fail the cast with ClassCastException.
        return DishBoxUtils.isBoxItem((OrderDishBean) obj);
    }
}
