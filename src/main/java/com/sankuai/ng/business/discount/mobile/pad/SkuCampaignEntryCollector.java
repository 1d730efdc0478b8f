/*
 * Same shape as SkuCampaignEntryConsumer, but it forwards each raw entry, with the
 * CampaignsForSkuCollection given at construction, to
 * DiscountModuleServiceImpl.putSkuCampaigns; one instance serves a single target
 * collection.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;

import java.util.Map;

class SkuCampaignEntryCollector implements Consumer<Map.Entry> {
    private final CampaignsForSkuCollection campaignsForSku;

    public SkuCampaignEntryCollector(CampaignsForSkuCollection campaignsForSkuMap) {
        this.campaignsForSku = campaignsForSkuMap;
    }

    @Override
    public void accept(Map.Entry campaignEntry) {
        DiscountModuleServiceImpl.putSkuCampaigns(campaignsForSku, campaignEntry);
    }
}
