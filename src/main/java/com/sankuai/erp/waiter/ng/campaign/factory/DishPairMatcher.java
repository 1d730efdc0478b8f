/*
 * Matches OrderDishBean items against one reference dish through
 * CampaignDiscountHandler.isSameDishNoPair, for use wherever a CollectionUtils2.Matcher2 is
 * accepted.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class DishPairMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction; compare only reads it.
     */
    private final OrderDishBean dish;

    public DishPairMatcher(OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean compare(Object item) {
        // Skipped unless isSupport is true, in which case accessDispatch supplies the answer.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "e60626b2b25c7de849a635b04c02644e",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "e60626b2b25c7de849a635b04c02644e", new Class[]{Object.class}, boolean.class);
        }
        // The reference dish goes first and the candidate second; anything that is not an
        // OrderDishBean makes the cast throw ClassCastException.
        return CampaignDiscountHandler.isSameDishNoPair(dish, (OrderDishBean) item);
    }
}
