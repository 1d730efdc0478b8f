/*
 * Wraps one OrderDishBean as a CollectionUtils2.Matcher2 predicate over strings: compare passes
 * the held dish and the candidate String to GoodsNthDiscountFactory.cloneChildren and returns its
 * answer.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class DishNameMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unlike the element type, this stays an OrderDishBean; only the searched collection holds
     * strings.
     */
    private final OrderDishBean dish;

    public DishNameMatcher(OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean compare(Object element) {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "6b431381005af2cc9d4d904361c9b67e", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "6b431381005af2cc9d4d904361c9b67e", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // A non-String element fails this cast with ClassCastException.
        return GoodsNthDiscountFactory.cloneChildren(dish, (String) element);
    }
}
