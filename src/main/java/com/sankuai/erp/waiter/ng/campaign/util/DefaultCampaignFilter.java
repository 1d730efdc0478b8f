/*
 * Provides one shared, argument-free matcher that accepts CampaignDiscountInfo items for which
 * CampaignUtil.isUnmatched holds. Both the class initializer and compare first ask PatchProxy
 * whether a patch is registered, and take the patch path when it is.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * Stateless filter shared through INSTANCE. It calls CampaignUtil.isUnmatched and takes no
 * constructor arguments.
 */
public final class DefaultCampaignFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Final, so the static block must assign it on both branches, as Java requires.
     */
    public static final CollectionUtils2.Matcher2 INSTANCE;

    static {
        // Runs once, at class initialization, with no instance, so null is passed as the target.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b43d93aa7e78221383bcd6ea963ba4ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b43d93aa7e78221383bcd6ea963ba4ca", new Class[0], Void.TYPE);
            // The patch handles initialization; the instance stays unset.
            INSTANCE = null;
        } else {
            INSTANCE = new DefaultCampaignFilter();
        }
    }

    @Override
    public boolean compare(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "0ad69a84a602113757d3254edd8100f8", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "0ad69a84a602113757d3254edd8100f8", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Items are cast to CampaignDiscountInfo before the check.
        return CampaignUtil.isUnmatched((CampaignDiscountInfo) item);
    }
}
