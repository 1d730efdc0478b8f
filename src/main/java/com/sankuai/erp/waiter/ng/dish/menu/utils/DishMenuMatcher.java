/*
 * Stateless matcher that accepts an OrderDishBean when OrderDishUtils.isBox returns true for it.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * 美食盒子匹配器
 */
public final class DishMenuMatcher implements CollectionUtils2.Matcher2 {
    /**
     * Shared instance; with no fields there is nothing per caller to set up.
     */
    public static final CollectionUtils2.Matcher2 instance = new DishMenuMatcher();

    @Override
    public boolean compare(Object obj) {
        return OrderDishUtils.isBox((OrderDishBean) obj);
    }
}
