/*
 * 第 N 份折扣活动解析器：满几份、第 N 份的折扣率、可享折扣的菜；非同菜优惠时第 N 份另选。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsNthDiscountMatchResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method casts to GoodsNthDiscountMatchResult or GoodsNthDiscountCampaign, so another match
 * type throws ClassCastException. There is no level override, so getAvailableLevels stays empty.
 */
public class GoodsNthDiscountCampaignParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        return ((GoodsNthDiscountMatchResult) matchResult).getCampaign();
    }

    @Override
    public List<GoodsDetailBean> getConditionGoods(AbstractCampaignMatchResult matchResult) {
        return nullToEmpty(((GoodsNthDiscountMatchResult) matchResult).getConditionGoodsList());
    }

    @Override
    public Map<Long, Integer> getMaxSelectAbleSkuCount(AbstractCampaignMatchResult matchResult) {
        // A null map becomes empty. Its keys are the base getSelectAbleGoods result.
        Map<Long, Integer> countMap = ((GoodsNthDiscountMatchResult) matchResult).getSkuIdDiscountCountMap();
        return countMap == null ? Collections.<Long, Integer>emptyMap() : countMap;
    }

    @Override
    public int getMatchDiscountCount(AbstractCampaignMatchResult matchResult) {
        // This replaces the base 1-or-0 rule with the match count. Null gives 0.
        Integer count = ((GoodsNthDiscountMatchResult) matchResult).getDiscountCount();
        return count == null ? 0 : count;
    }

    @Override
    public long getThreshold(AbstractCampaignMatchResult matchResult, boolean stepAble) {
        // stepAble is ignored. The threshold is the goods count the rule sets.
        return getConditionGoodsCount(getCampaign(matchResult));
    }

    @Override
    public int getConditionGoodsCount(AbstractCampaign campaign) {
        Integer count = ((GoodsNthDiscountCampaign) campaign).getThresholdCount();
        return count == null ? 0 : count;
    }

    @Override
    public int getDiscountRate(AbstractCampaignMatchResult matchResult) {
        // The campaign has one rate for all its skus. A null rate falls back to FULL_RATE.
        Integer rate = ((GoodsNthDiscountCampaign) getCampaign(matchResult)).getDiscountRate();
        return rate == null ? FULL_RATE : rate;
    }

    @Override
    public Map<Long, Integer> getDiscountRateMap(AbstractCampaign campaign) {
        GoodsNthDiscountCampaign nthCampaign = (GoodsNthDiscountCampaign) campaign;
        Map<Long, Integer> rateMap = new HashMap<>();
        // Every sku gets the same rate. For example, skus 11 and 12 with rate 50 give {11: 50, 12:
        // 50}, and a null rate gives 100 for each.
        for (Long skuId : getSkuIdList(campaign)) {
            rateMap.put(skuId, nthCampaign.getDiscountRate() == null ? FULL_RATE : nthCampaign.getDiscountRate());
        }
        return rateMap;
    }

    @Override
    public List<Long> getSkuIdList(AbstractCampaign campaign) {
        // A null list becomes empty. It feeds getDiscountRateMap above and the base
        // getConditionGoodsSku.
        return nullToEmpty(((GoodsNthDiscountCampaign) campaign).getSkuIdList());
    }

    @Override
    public boolean shouldSelectInSecondLevel(AbstractCampaign campaign) {
        // Only an explicit Boolean.TRUE keeps the discounted portion on the same goods. Both null
        // and false give true, meaning the Nth portion is chosen in the second level.
        return !Boolean.TRUE.equals(((GoodsNthDiscountCampaign) campaign).getSameGoodsDiscount());
    }
}
