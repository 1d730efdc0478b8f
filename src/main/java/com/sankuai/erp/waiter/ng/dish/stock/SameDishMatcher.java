/*
 * Wraps a reference dish as a Matcher2 predicate; each compared element is tested against it
 * through SellingOffManager.isSameDish, so what counts as the same dish is decided there.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class SameDishMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final OrderDishBean dish;

    public SameDishMatcher(OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean compare(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "c5a59afdeed96f51ab95fe9caf9519d3", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "c5a59afdeed96f51ab95fe9caf9519d3", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The element is cast without a type check, so anything that is not an OrderDishBean
        // throws ClassCastException.
        return SellingOffManager.isSameDish(dish, (OrderDishBean) o);
    }
}
