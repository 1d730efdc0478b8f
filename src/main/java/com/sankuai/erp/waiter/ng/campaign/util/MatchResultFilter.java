/*
 * Matcher over AbstractCampaignMatchResult items that accepts each one
 * CampaignUtil.containsMatchResult reports for the MatchCampaignResult given at construction;
 * PatchProxy can route the call to a patch first.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;

public final class MatchResultFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Typed MatchCampaignResult, while the tested items are only AbstractCampaignMatchResult.
     */
    private final MatchCampaignResult matchResult;

    public MatchResultFilter(final MatchCampaignResult matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public boolean compare(Object item) {
        // When a patch is registered, its Boolean is returned and containsMatchResult is not
        // called.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "5b9243938d2fea5a9eb84291a1ec24d7", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "5b9243938d2fea5a9eb84291a1ec24d7", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Other item types throw ClassCastException.
        return CampaignUtil.containsMatchResult(matchResult, (AbstractCampaignMatchResult) item);
    }
}
