/*
 * Implements DishCart.DishFilter around one reference dish, so a cart can select dishes for which
 * CampaignDiscountHandler.isSameDishNo holds against that dish.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

/**
 * 菜品编号匹配
 *
 */
public final class DishPairFilter implements DishCart.DishFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderDishBean dish;

    public DishPairFilter(OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean matches(OrderDishBean orderDishBean) {
        // A true isSupport routes the call to accessDispatch, whose value is returned unchanged.
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "4464434893e2e64847f837061fdd3cef",
                4611686018427387904L, new Class[]{OrderDishBean.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false,
                    "4464434893e2e64847f837061fdd3cef", new Class[]{OrderDishBean.class}, boolean.class);
        }
        // Unlike the Matcher2 classes, the argument arrives typed as OrderDishBean, so no cast can
        // fail here.
        return CampaignDiscountHandler.isSameDishNo(dish, orderDishBean);
    }
}
