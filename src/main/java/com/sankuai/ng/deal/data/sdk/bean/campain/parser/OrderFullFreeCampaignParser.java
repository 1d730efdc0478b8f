/*
 * 整单满赠活动解析器：各档门槛、赠几份、可赠的菜；明细按享受的门槛取档，赠菜为明细的优惠菜。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullFreeMatchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads available rules from an OrderFullFreeMatchResult, all rules from its
 * OrderFullFreeCampaign, and the used tier from an OrderFullFreeCampaignDetail. Casts to another
 * kind fail with ClassCastException.
 */
public class OrderFullFreeCampaignParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        return ((OrderFullFreeMatchResult) matchResult).getCampaign();
    }

    @Override
    public List<CampaignLevel> getAvailableLevels(AbstractCampaignMatchResult matchResult) {
        List<CampaignLevel> levels = new ArrayList<>();
        // Produces one CampaignLevel per available rule, in list order. Unlike the addition
        // parser, no extra money is set, only the threshold, the present count and the present
        // skus.
        for (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule rule : nullToEmpty(((OrderFullFreeMatchResult) matchResult).getAvailableRuleList())) {
            CampaignLevel level = new CampaignLevel();
            level.setLevelKey(rule.getThreshold());
            level.setConditionMoneyValue(rule.getThreshold());
            level.setPresentGoodsCount(rule.getPresentCount());
            level.setAdditionalSkuIds(rule.getPresentSkuIdList());
            levels.add(level);
        }
        return levels;
    }

    @Override
    public long getThreshold(AbstractCampaignMatchResult matchResult, boolean stepAble) {
        // Both branches may return null; the loop below wraps the list in nullToEmpty.
        List<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule> rules = stepAble
                ? ((OrderFullFreeCampaign) getCampaign(matchResult)).getElementCampaignRuleList()
                : ((OrderFullFreeMatchResult) matchResult).getAvailableRuleList();
        // 0 marks that no threshold has been taken yet, so an empty list returns 0.
        long threshold = 0;
        for (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule rule : nullToEmpty(rules)) {
            // When stepAble is true, keeps the lowest threshold over all campaign rules; otherwise
            // keeps the highest over the available ones. For example, available thresholds 50 and
            // 150 give 150 when stepAble is false.
            if (threshold == 0 || (stepAble ? rule.getThreshold() < threshold : rule.getThreshold() > threshold)) {
                threshold = rule.getThreshold();
            }
        }
        return threshold;
    }

    @Override
    public int getMatchDiscountCount(AbstractCampaignMatchResult matchResult) {
        Integer count = ((OrderFullFreeMatchResult) matchResult).getDiscountCount();
        // A null count from the match result is read as 0.
        return count == null ? 0 : count;
    }

    /**
     * 可用的最高档赠送份数
     */
    @Override
    public int getCampaignAdditionCount(AbstractCampaignMatchResult matchResult) {
        OrderFullFreeCampaign.OrderFullFreeElementCampaignRule best = null;
        for (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule rule : nullToEmpty(((OrderFullFreeMatchResult) matchResult).getAvailableRuleList())) {
            // Only a strictly higher threshold replaces the best, so the first of several
            // equal-threshold rules supplies the count. No available rules gives 0.
            if (best == null || rule.getThreshold() > best.getThreshold()) {
                best = rule;
            }
        }
        return best == null ? 0 : best.getPresentCount();
    }

    @Override
    public List<CampaignUseLevel> getSelectedLevels(AbstractCampaignDetail detail) {
        Long threshold = ((OrderFullFreeCampaignDetail) detail).getPreferenceThreshold();
        // A detail without a preference threshold used no tier, so the result is an immutable
        // empty list.
        if (threshold == null) {
            return Collections.emptyList();
        }
        // The level carries only the key and condition money, both equal to the threshold; a free
        // gift has no extra money.
        return Collections.singletonList(new CampaignUseLevel.Builder().setLevelKey(threshold).setConditionMoneyValue(threshold).build());
    }

    @Override
    public List<GoodsDetailBean> getAdditionGoodsBean(AbstractCampaignDetail detail) {
        // The gifted goods are the detail's discount goods; null becomes an empty list.
        return nullToEmpty(detail.getDiscountGoodsDetailList());
    }

    @Override
    public boolean isEachFullCampaign(AbstractCampaign campaign) {
        // The campaign's repeatable flag decides the each-full answer.
        return ((OrderFullFreeCampaign) campaign).isRepeatable();
    }
}
