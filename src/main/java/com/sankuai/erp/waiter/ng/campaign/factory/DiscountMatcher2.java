/*
 * Wraps one OrderDiscount as a CollectionUtils2.Matcher2 predicate: compare accepts an element
 * exactly when GoodsNthDiscountFactory.isSameDiscountNo holds for the held discount and that
 * element.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

public final class DiscountMatcher2 implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDiscount discount;

    public DiscountMatcher2(OrderDiscount discount) {
        this.discount = discount;
    }

    @Override
    public boolean compare(Object element) {
        // When a patch is registered in changeQuickRedirect, its result replaces the comparison
        // below.
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "d1ea9155c26a9548ab13edeb5976c6cd", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "d1ea9155c26a9548ab13edeb5976c6cd", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Casting throws ClassCastException for any element that is not an OrderDiscount.
        return GoodsNthDiscountFactory.isSameDiscountNo(discount, (OrderDiscount) element);
    }
}
