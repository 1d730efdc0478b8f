/*
 * 整单分类折扣活动解析器：各菜品分类的折扣率。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderMultiDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderMultiDiscountMatchResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Casts the match result to OrderMultiDiscountMatchResult and the campaign to
 * OrderMultiDiscountCampaign, whose element rules are read as
 * OrderCategoryDiscountElementCampaignRule; any other kind fails with ClassCastException.
 */
public class OrderCateDiscountCampaignParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        return ((OrderMultiDiscountMatchResult) matchResult).getCampaign();
    }

    /**
     * 分类 id 对应的折扣率
     */
    @Override
    public Map<Long, Integer> getDiscountRateMap(AbstractCampaign campaign) {
        // Builds a fresh map with one entry per element rule, keyed by category id. A category
        // listed twice keeps the later rule's rate. A null rule list yields an empty map.
        Map<Long, Integer> rateMap = new HashMap<>();
        for (OrderMultiDiscountCampaign.OrderCategoryDiscountElementCampaignRule rule : nullToEmpty(((OrderMultiDiscountCampaign) campaign).getElementCampaignRuleList())) {
            rateMap.put(rule.getCategoryId(), rule.getDiscountRate());
        }
        return rateMap;
    }
}
