/*
 * Matcher that accepts an item when BaseDishComboPopupWindowFragment.isSingleDish returns true.
 * Because it holds no state, callers share the single INSTANCE.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;

public final class DishComboSelectableFilter implements Matcher2 {
    public static final Matcher2 INSTANCE = new DishComboSelectableFilter();

    @Override
    public boolean compare(Object obj) {
        // The cast throws ClassCastException for any non-null argument that is not an
        // OrderDishBean.
        return BaseDishComboPopupWindowFragment.isSingleDish((OrderDishBean) obj);
    }
}
