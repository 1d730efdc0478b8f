/*
 * Wraps a fixed dish id as a CollectionUtils2.Matcher2 predicate, so collection helpers can test
 * each element by delegating to SellingOffManager.matchDishId with that id, which is captured once
 * at construction.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class DishIdMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final long dishId;

    public DishIdMatcher(final long dishId) {
        this.dishId = dishId;
    }

    @Override
    public boolean compare(Object o) {
        // When a replacement implementation is registered in patchRedirect, the result comes from
        // it and the local comparison is skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "9384eb71220c1d5350a446d7892b3533", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "9384eb71220c1d5350a446d7892b3533", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The element is cast without a type check, so any non-OrderDishBean element throws
        // ClassCastException here.
        return SellingOffManager.matchDishId(dishId, (OrderDishBean) o);
    }
}
