package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.List;

/**
 * Matcher over order dishes, tested against the list given at construction. The list is stored by
 * reference, so later edits to it change the results.
 */
public final class ListDishMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final List dishes;

    public ListDishMatcher(List dishes) {
        this.dishes = dishes;
    }

    @Override
    public boolean compare(Object element) {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "ff22f150c0a1b89ee912ecd4adb59b3f", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "ff22f150c0a1b89ee912ecd4adb59b3f", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The cast throws ClassCastException for any element that is not an OrderDishBean, so use
        // this only on dish collections.
        return GoodsNthDiscountFactory.isNotInList(dishes, (OrderDishBean) element);
    }
}
