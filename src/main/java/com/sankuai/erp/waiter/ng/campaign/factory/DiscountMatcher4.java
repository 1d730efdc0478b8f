/*
 * Matches OrderDiscount items against one discount fixed at construction, using the static
 * CampaignDiscountHandler.isSameDiscount, so no handler instance is needed.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

public final class DiscountMatcher4 implements CollectionUtils2.Matcher2 {
    /**
     * Shared by all instances and passed to every PatchProxy call; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderDiscount discount;

    public DiscountMatcher4(OrderDiscount discount) {
        this.discount = discount;
    }

    @Override
    public boolean compare(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "5c0cacf08aec3702db5619e5f4fed579",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "5c0cacf08aec3702db5619e5f4fed579", new Class[]{Object.class}, boolean.class);
        }
        // The stored discount is the first argument and the candidate the second; an item that is
        // not an OrderDiscount throws ClassCastException.
        return CampaignDiscountHandler.isSameDiscount(discount, (OrderDiscount) item);
    }
}
