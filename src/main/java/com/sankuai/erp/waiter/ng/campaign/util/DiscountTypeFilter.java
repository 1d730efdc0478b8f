/*
 * Matcher that accepts OrderDiscount items for which CampaignUtil.isCampaignDiscountOfType holds
 * with one int type captured at construction, unless a PatchProxy patch supplies the answer.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

public final class DiscountTypeFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Primitive int, so it has no null case, and the value is fixed for the filter's life.
     */
    private final int type;

    public DiscountTypeFilter(final int type) {
        this.type = type;
    }

    @Override
    public boolean compare(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "7c12d11c057b2cf6f29e3e18fdefa4ba", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "7c12d11c057b2cf6f29e3e18fdefa4ba", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The type goes first and the cast discount second.
        return CampaignUtil.isCampaignDiscountOfType(type, (OrderDiscount) item);
    }
}
