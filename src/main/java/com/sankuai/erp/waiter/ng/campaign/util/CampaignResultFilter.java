/*
 * Matcher over AbstractCampaignMatchResult items that accepts those CampaignUtil.isSameCampaign
 * pairs with the result given at construction, after first letting a PatchProxy patch answer.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;

/**
 * Unlike MatchResultFilter, the reference is typed AbstractCampaignMatchResult and the test is
 * isSameCampaign rather than containsMatchResult.
 */
public final class CampaignResultFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final AbstractCampaignMatchResult matchResult;

    public CampaignResultFilter(final AbstractCampaignMatchResult matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public boolean compare(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "a67d7ac44fcd77d27b346c3960086178", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "a67d7ac44fcd77d27b346c3960086178", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The stored result goes first and the tested item second; a wrong item type throws
        // ClassCastException.
        return CampaignUtil.isSameCampaign(matchResult, (AbstractCampaignMatchResult) item);
    }
}
