/*
 * Matcher bound to one OrderDishBean that accepts candidates DishCart.isSameDish judges to be the
 * same dish as it, usable wherever CollectionUtils2 takes a Matcher2.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class DishComparator implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect redirector;
    /**
     * Reference dish, fixed at construction; it is passed first to isSameDish and the candidate
     * second.
     */
    private final OrderDishBean dish;

    public DishComparator(OrderDishBean orderDishBean) {
        this.dish = orderDishBean;
    }

    @Override // com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2
    public boolean compare(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "d47b1e2b249ccf03798554e372894c21", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "d47b1e2b249ccf03798554e372894c21", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Candidates must be OrderDishBean, or the cast throws ClassCastException.
        return DishCart.isSameDish(this.dish, (OrderDishBean) obj);
    }
}
