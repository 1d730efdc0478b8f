/*
 * Matcher that casts each item to CampaignDiscountInfo and asks CampaignUtil.matchesCustomId about
 * it with one long id captured at construction; a PatchProxy patch can supply the answer instead.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * Keeps CampaignDiscountInfo items that matchesCustomId accepts for the single id given at
 * construction.
 */
public final class CampaignIdFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Primitive long, so the id is copied in and cannot be null.
     */
    private final long id;

    public CampaignIdFilter(final long id) {
        this.id = id;
    }

    @Override
    public boolean compare(Object item) {
        // When a patch is registered for compare, its Boolean is unboxed and returned.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "a074fa70dee592918e26ca5265c30e05", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "a074fa70dee592918e26ca5265c30e05", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        return CampaignUtil.matchesCustomId(id, (CampaignDiscountInfo) item);
    }
}
