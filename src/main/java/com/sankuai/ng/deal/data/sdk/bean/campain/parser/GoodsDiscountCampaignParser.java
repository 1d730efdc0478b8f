/*
 * 菜品折扣活动解析器：各菜的折扣率、可享折扣的菜及份数。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsDiscountMatchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method casts to GoodsDiscountMatchResult or GoodsDiscountCampaign, so another match type
 * throws ClassCastException.
 */
public class GoodsDiscountCampaignParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        return ((GoodsDiscountMatchResult) matchResult).getCampaign();
    }

    @Override
    public List<GoodsDetailBean> getConditionGoods(AbstractCampaignMatchResult matchResult) {
        // A null list becomes empty. The base getSelectAbleGoodsUidMap sums it per uuid, and the
        // fallback count below uses that sum.
        return nullToEmpty(((GoodsDiscountMatchResult) matchResult).getConditionGoodsList());
    }

    @Override
    public Map<Long, Integer> getMaxSelectAbleSkuCount(AbstractCampaignMatchResult matchResult) {
        Map<Long, Integer> countMap = ((GoodsDiscountMatchResult) matchResult).getSkuIdDiscountCountMap();
        return countMap == null ? Collections.<Long, Integer>emptyMap() : countMap;
    }

    @Override
    public int getMatchDiscountCount(AbstractCampaignMatchResult matchResult) {
        Integer count = ((GoodsDiscountMatchResult) matchResult).getDiscountGoodsCount();
        // For example, with no count and condition goods A×2 and B×1, the loop below returns 3.
        if (count != null) {
            return count;
        }
        // 没有限购时匹配只给出条件菜，全部可享
        int sum = 0;
        for (Integer goodsCount : getSelectAbleGoodsUidMap(matchResult).values()) {
            sum += goodsCount;
        }
        return sum;
    }

    /**
     * 各菜中最低的折扣率
     */
    @Override
    public int getDiscountRate(AbstractCampaignMatchResult matchResult) {
        // The start value is FULL_RATE, so empty rules give 100 and a rate above 100 never wins.
        // For example, rules of 80 and 90 give 80.
        int rate = FULL_RATE;
        for (Integer value : getDiscountRateMap(getCampaign(matchResult)).values()) {
            rate = Math.min(rate, value);
        }
        return rate;
    }

    @Override
    public Map<Long, Integer> getDiscountRateMap(AbstractCampaign campaign) {
        // A new map is built on each call. A later rule for the same sku overwrites an earlier
        // one.
        Map<Long, Integer> rateMap = new HashMap<>();
        for (GoodsDiscountCampaign.GoodsDiscountCampaignElementRule rule : nullToEmpty(((GoodsDiscountCampaign) campaign).getElementCampaignRuleList())) {
            rateMap.put(rule.getSkuId(), rule.getDiscountRate());
        }
        return rateMap;
    }

    @Override
    public List<Long> getSkuIdList(AbstractCampaign campaign) {
        // The sku list is the rule map's keys, so duplicate skus collapse and the order follows
        // the map. The base getConditionGoodsSku also returns this list.
        return new ArrayList<>(getDiscountRateMap(campaign).keySet());
    }
}
