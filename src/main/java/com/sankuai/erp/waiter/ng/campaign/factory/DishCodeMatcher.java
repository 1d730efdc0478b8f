/*
 * Wraps one OrderDishBean as a CollectionUtils2.Matcher2 predicate whose compare accepts a dish
 * exactly when GoodsNthDiscountFactory.isSameSkuDifferentNo holds for the held dish and the
 * candidate.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class DishCodeMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reference fixed at construction; every compare call tests against this same dish.
     */
    private final OrderDishBean dish;

    public DishCodeMatcher(OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean compare(Object element) {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "293237ca893dea02cebffc47db0685f5", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "293237ca893dea02cebffc47db0685f5", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The held dish goes first and the candidate second; a non-OrderDishBean element fails the
        // cast.
        return GoodsNthDiscountFactory.isSameSkuDifferentNo(dish, (OrderDishBean) element);
    }
}
