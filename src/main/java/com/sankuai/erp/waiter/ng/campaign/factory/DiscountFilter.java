/*
 * Wraps a CampaignDiscountHandler as a CollectionUtils2.Matcher2 so OrderDiscount entries can be
 * picked from a collection. Each compare call asks the handler whether the item has its discount
 * number.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

/**
 * 优惠编号匹配
 *
 */
public final class DiscountFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CampaignDiscountHandler delegate;

    public DiscountFilter(final CampaignDiscountHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean compare(Object item) {
        // When isSupport is true, the value from accessDispatch is returned and the handler is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "8a0b731c57d1d17acaa57cef825f5da2",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "8a0b731c57d1d17acaa57cef825f5da2", new Class[]{Object.class}, boolean.class);
        }
        // Throws ClassCastException for items that are not OrderDiscount, while null passes the
        // cast and reaches the handler.
        return delegate.isSameDiscountNo((OrderDiscount) item);
    }
}
