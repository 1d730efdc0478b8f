/*
 * 未登记类型的活动解析器：不认识活动规则，各项按基类"没有"作答。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;

/**
 * This is the fallback parser and also the base of GoodsBuySingleFreeCampaignParser and
 * GoodsFullSpecialCampaignParser.
 */
public class DefaultCampaignParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        // This always returns null, so callers must cope with a missing rule. Every other answer
        // is a base default.
        return null;
    }
}
