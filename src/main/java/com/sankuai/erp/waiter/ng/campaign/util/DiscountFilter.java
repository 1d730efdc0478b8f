/*
 * Matcher over OrderDiscount items that accepts those CampaignUtil.isSameDiscountNo pairs with one
 * reference discount fixed at construction; a registered PatchProxy patch may answer instead.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

public final class DiscountFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Reference discount, always passed as the first argument to isSameDiscountNo.
     */
    private final OrderDiscount discount;

    public DiscountFilter(final OrderDiscount discount) {
        this.discount = discount;
    }

    @Override
    public boolean compare(Object item) {
        // The patched result is unboxed and returned.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "44adff371d92f64a2a0085d901273bcb", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "44adff371d92f64a2a0085d901273bcb", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Casting a non-OrderDiscount item throws ClassCastException.
        return CampaignUtil.isSameDiscountNo(discount, (OrderDiscount) item);
    }
}
