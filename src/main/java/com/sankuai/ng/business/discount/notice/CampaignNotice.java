/*
 * Contract for campaign notices. It covers per-SKU limit and rule-value lookups, limit text, and
 * descriptions of a campaign before use, after use and in its current state.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

/**
 * 活动通知描述服务
 */
public interface CampaignNotice {

    int getMaxSkuCount(ICampaign iCampaign, long skuId, int originCount);

    Long getRuleValue(ICampaign iCampaign, long skuId);

    String describeCampaign(ICampaign iCampaign);

    String describeLimit(ICampaign iCampaign, long skuId, String skuName);

    String formatLimit(Integer orderLimitCount, Integer skuLimitCount, String skuName);

    String describeUnused(ICampaign iCampaign);

    String describeUsed(ICampaign iCampaign);

    String describeState(ICampaign iCampaign);
}
