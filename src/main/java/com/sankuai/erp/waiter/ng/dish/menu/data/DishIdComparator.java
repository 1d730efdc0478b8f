package com.sankuai.erp.waiter.ng.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * Unlike the other matchers, this one is applied to a collection of Long ids rather than dishes.
 */
public final class DishIdComparator implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect redirector;
    private final OrderDishBean dish;

    public DishIdComparator(OrderDishBean orderDishBean) {
        this.dish = orderDishBean;
    }

    @Override // com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2
    public boolean compare(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "de9850079962c95f2402e3bf325e2128", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "de9850079962c95f2402e3bf325e2128", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Each element is cast to Long, so OrderDishBean elements throw ClassCastException.
        return DishCart.matchesSku(this.dish, (Long) obj);
    }
}
