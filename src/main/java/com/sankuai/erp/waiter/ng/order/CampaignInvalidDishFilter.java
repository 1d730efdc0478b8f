/*
 * Adapts a static OrderActivity check to DishCart.DishFilter, pairing a dish bound at construction
 * with each dish the filter is asked about. When PatchProxy reports a patch for matches, its boxed
 * Boolean is unboxed and returned instead.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

public final class CampaignInvalidDishFilter implements DishCart.DishFilter {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderDishBean dish;

    public CampaignInvalidDishFilter(final OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean matches(final OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, patchRedirect, false, "1cd307ad7ed439da7af053601fe9e977", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{bean}, this, patchRedirect, false, "1cd307ad7ed439da7af053601fe9e977", new Class[]{OrderDishBean.class}, Boolean.TYPE);
        } else {
            // No cast is needed here because DishFilter hands over an OrderDishBean directly,
            // unlike the Object-typed Matcher2 filters.
            return OrderActivity._lambda$showCampaignInValidDialog$53$OrderActivity(this.dish, bean);
        }
    }
}
