/*
 * Adapts a CampaignDiscountHandler to DishCart.DishFilter: matches returns, for each dish it is
 * given, whatever the handler's isGoodsAbsent says about that dish.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

/**
 * 订单菜品缺失匹配
 *
 */
public final class OrderDishFilter implements DishCart.DishFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor; all matching state lives in this handler, so its state at call
     * time decides each result.
     */
    private final CampaignDiscountHandler delegate;

    public OrderDishFilter(final CampaignDiscountHandler delegate) {
        this.delegate = delegate;
    }


    @Override
    public boolean matches(OrderDishBean orderDishBean) {
        // A true isSupport hands the call to accessDispatch instead of the handler.
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "921137d5682c0fdb92c5ee093e86d699",
                4611686018427387904L, new Class[]{OrderDishBean.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false,
                    "921137d5682c0fdb92c5ee093e86d699", new Class[]{OrderDishBean.class}, boolean.class);
        }
        return delegate.isGoodsAbsent(orderDishBean);
    }
}
