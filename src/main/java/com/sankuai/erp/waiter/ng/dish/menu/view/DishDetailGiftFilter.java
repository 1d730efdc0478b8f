/*
 * Matcher that accepts an item when AbsDishDetailFragment.isFeedingDish returns true. Because it
 * holds no state, callers share the single INSTANCE.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;

public final class DishDetailGiftFilter implements Matcher2 {

    public static final Matcher2 INSTANCE = new DishDetailGiftFilter();

    @Override
    public boolean compare(Object obj) {
        return AbsDishDetailFragment.isFeedingDish((OrderDishBean) obj);
    }
}
