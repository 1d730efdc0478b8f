/*
 * Matches OrderDishBean items against a reference dish with
 * CampaignDiscountHandler.isSameDishPair, which takes the reference dish first and the candidate
 * second.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class OrderDishMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderDishBean dish;

    public OrderDishMatcher(OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean compare(Object item) {
        // If isSupport is true, the result of accessDispatch replaces the pair check below.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "0f35c36c32e49dd645b51db0b710843b",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "0f35c36c32e49dd645b51db0b710843b", new Class[]{Object.class}, boolean.class);
        }
        // Items of any other type fail the cast with ClassCastException; null reaches
        // isSameDishPair as it is.
        return CampaignDiscountHandler.isSameDishPair(dish, (OrderDishBean) item);
    }
}
