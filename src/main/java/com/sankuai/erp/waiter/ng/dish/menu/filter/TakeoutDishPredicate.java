/*
 * A shared, stateless matcher that adapts TakeoutDishFilter.isTakeoutDish to
 * CollectionUtils2.Matcher2.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class TakeoutDishPredicate implements CollectionUtils2.Matcher2 {
    public static final CollectionUtils2.Matcher2 INSTANCE = new TakeoutDishPredicate();

    @Override
    public boolean compare(Object object) {
        // Elements must be OrderDishBean, or the cast throws ClassCastException.
        return TakeoutDishFilter.isTakeoutDish((OrderDishBean) object);
    }
}
