/*
 * Receives selection counts from CampaignDishChooseAdapter and passes each one straight to the
 * owning fragment's updateDescription.
 */
package com.sankuai.erp.waiter.ng.campaign;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignDishChooseAdapter;

public final class CampaignDishSelectionListener implements CampaignDishChooseAdapter.OnCountChangedListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment that receives every count; it is fixed at construction and held for as long as
     * the adapter keeps this listener.
     */
    private final CampaignDishChooseFragment fragment;

    public CampaignDishSelectionListener(CampaignDishChooseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The count is forwarded unchanged with no range check, unless the PatchProxy check takes the
     * call instead.
     */
    @Override
    public void onCountChanged(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "8fc4739fee03f4683d8f18a11c90fa6b", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "8fc4739fee03f4683d8f18a11c90fa6b", new Class[]{int.class}, Void.TYPE);
            return;
        }
        fragment.updateDescription(count);
    }
}
