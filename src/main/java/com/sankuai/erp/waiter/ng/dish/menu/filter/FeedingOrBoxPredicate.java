/*
 * Shared stateless predicate with the same feeding-or-box test, used by fillChildren to strip
 * those children when the order holds no child goods.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;

public final class FeedingOrBoxPredicate implements Matcher2 {
    public static final Matcher2 INSTANCE = new FeedingOrBoxPredicate();

    @Override
    public boolean compare(Object o) {
        return OrderDishFilter.isFeedingOrBox((OrderDishBean) o);
    }
}
