/*
 * 把会员权益里的会员活动规则（CampaignRuleDTO）转成门店的活动配置：按规则的活动 ID 取配置同步缓存里的活动，
 * 门店没有这个活动时为 null。
 */
package com.sankuai.ng.config.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.impl.campaign.CampaignCache;
import com.sankuai.ng.config.sdk.campaign.CampaignConfig;
import com.sankuai.ng.member.verification.sdk.to.CampaignRuleDTO;

/**
 * Looks the campaign up in the shared CampaignCache on each call, so the result depends on what
 * the cache holds when convert runs. A null rule returns null without a lookup.
 */
public final class CampaignRuleConverter implements Converter<CampaignRuleDTO, CampaignConfig> {

    @Override
    public CampaignConfig convert(CampaignRuleDTO rule) {
        return rule == null ? null : CampaignCache.getInstance().getCampaign(rule.campaignId);
    }
}
