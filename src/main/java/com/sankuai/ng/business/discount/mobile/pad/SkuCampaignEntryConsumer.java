/*
 * Forwards each raw map entry, together with the CampaignsForSkuCollection fixed at construction,
 * to DiscountModuleServiceImpl.putComboCampaigns, so a forEach over a map hands every entry over
 * with that same collection.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;

import java.util.Map;

class SkuCampaignEntryConsumer implements Consumer<Map.Entry> {

    private final CampaignsForSkuCollection campaignsForSku;

    public SkuCampaignEntryConsumer(CampaignsForSkuCollection campaignsForSkuMap) {
        this.campaignsForSku = campaignsForSkuMap;
    }

    @Override
    public void accept(Map.Entry campaignEntry) {
        DiscountModuleServiceImpl.putComboCampaigns(campaignsForSku, campaignEntry);
    }
}
