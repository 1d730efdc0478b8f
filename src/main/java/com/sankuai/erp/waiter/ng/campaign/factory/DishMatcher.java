/*
 * Wraps one OrderDishBean as a CollectionUtils2.Matcher2 predicate whose compare accepts a
 * candidate dish when GoodsNthDiscountFactory.isSameDishNo2 holds for the pair.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class DishMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishBean dish;

    public DishMatcher(OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean compare(Object element) {
        // A patch registered in changeQuickRedirect answers instead of the body when isSupport
        // reports that it applies.
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "eda619a1a0946419a918007c810b1352", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "eda619a1a0946419a918007c810b1352", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The cast requires every element of the searched collection to be an OrderDishBean.
        return GoodsNthDiscountFactory.isSameDishNo2(dish, (OrderDishBean) element);
    }
}
