/*
 * 一个门店营销活动配置（以活动 id 区分）。
 */
package com.sankuai.ng.config.sdk.campaign;

public class Campaign {
    private long campaignId;

    public long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }
}
