/*
 * Shared stateless predicate accepting an OrderDishBean whose goods type is feeding or box;
 * fillChildren uses it to drop such children before rebuilding them.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;

public final class FeedingOrBoxCheck implements Matcher2 {
    public static final Matcher2 INSTANCE = new FeedingOrBoxCheck();

    @Override
    public boolean compare(Object o) {
        return OrderDishFilter.isFeedingOrBoxDish((OrderDishBean) o);
    }
}
