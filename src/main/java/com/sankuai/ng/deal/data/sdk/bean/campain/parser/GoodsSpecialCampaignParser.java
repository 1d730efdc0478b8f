/*
 * 菜品特价活动解析器：各菜的特价、可享特价的菜及份数。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsSpecialMatchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method casts its argument to GoodsSpecialMatchResult or GoodsSpecialCampaign, so a match
 * result or campaign of another kind fails with ClassCastException.
 */
public class GoodsSpecialCampaignParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        return ((GoodsSpecialMatchResult) matchResult).getCampaign();
    }

    @Override
    public List<GoodsDetailBean> getConditionGoods(AbstractCampaignMatchResult matchResult) {
        // A null condition list from the match result comes back as an empty list, so callers can
        // iterate without a null check.
        return nullToEmpty(((GoodsSpecialMatchResult) matchResult).getConditionGoodsList());
    }

    @Override
    public Map<Long, Integer> getMaxSelectAbleSkuCount(AbstractCampaignMatchResult matchResult) {
        Map<Long, Integer> countMap = ((GoodsSpecialMatchResult) matchResult).getSkuIdDiscountCountMap();
        // A null map becomes Collections.emptyMap(), which is immutable, so callers must copy it
        // before adding counts.
        return countMap == null ? Collections.<Long, Integer>emptyMap() : countMap;
    }

    @Override
    public int getMatchDiscountCount(AbstractCampaignMatchResult matchResult) {
        Integer count = ((GoodsSpecialMatchResult) matchResult).getDiscountGoodsCount();
        // An explicit discount count from the match result wins, even when it is 0.
        if (count != null) {
            return count;
        }
        // 没有限购时匹配只给出条件菜，全部可享
        int sum = 0;
        // Without an explicit count, the method sums the values of the inherited
        // getSelectAbleGoodsUidMap; for example, values 2 and 3 give 5.
        for (Integer goodsCount : getSelectAbleGoodsUidMap(matchResult).values()) {
            sum += goodsCount;
        }
        return sum;
    }

    @Override
    public Map<Long, Long> getSpecialPrice(AbstractCampaign campaign) {
        // Builds one entry per element rule, keyed by skuId. If a skuId appears in two rules, the
        // later rule's special price wins. A null rule list gives an empty map.
        Map<Long, Long> priceMap = new HashMap<>();
        for (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule rule : nullToEmpty(((GoodsSpecialCampaign) campaign).getElementCampaignRuleList())) {
            priceMap.put(rule.getSkuId(), rule.getSpecialPrice());
        }
        return priceMap;
    }

    @Override
    public List<Long> getSkuIdList(AbstractCampaign campaign) {
        // The ids are the keys of a fresh price map, so duplicate skuIds collapse to one and the
        // order follows HashMap iteration rather than rule order.
        return new ArrayList<>(getSpecialPrice(campaign).keySet());
    }
}
