/*
 * A stateless shared matcher that adapts TempDishMenuFilter.isTempDish to
 * CollectionUtils2.Matcher2, used to remove temp dishes when they are disabled.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * Description：判断传入的菜品是否为临时菜
 */

public final class TempDishPredicate implements CollectionUtils2.Matcher2 {
    public static final CollectionUtils2.Matcher2 INSTANCE = new TempDishPredicate();

    @Override
    public boolean compare(Object object) {
        // Elements must be non-null OrderDishBean instances, since neither the cast nor isTempDish
        // checks for null.
        return TempDishMenuFilter.isTempDish((OrderDishBean) object);
    }
}
