/*
 * Adapts EmptyGroupFilter.canRemove to CollectionUtils2.Matcher2, so removeMatching can test each
 * menu item through it.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.List;

public final class EmptyGroupPredicate implements CollectionUtils2.Matcher2 {

    private final EmptyGroupFilter filter;
    /**
     * This is the list being filtered, and group checks call contains on it.
     */
    private final List dishes;

    public EmptyGroupPredicate(EmptyGroupFilter filter, List dishes) {
        this.filter = filter;
        this.dishes = dishes;
    }

    @Override
    public boolean compare(Object item) {
        // Each item is cast to OrderDishBean and passed with the list to canRemove.
        return filter.canRemove(dishes, (OrderDishBean) item);
    }

}
