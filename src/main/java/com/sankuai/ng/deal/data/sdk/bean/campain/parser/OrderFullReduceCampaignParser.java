/*
 * 整单满减活动解析器：各档门槛与减免、可用档位、（每满时）减免次数；明细按享受的门槛取档。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullReduceMatchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads available levels from an OrderFullReduceMatchResult and all levels from its
 * OrderFullReduceCampaign through getFullReduceLevels. The used tier comes from an
 * OrderFullReduceCampaignDetail. Casts to another kind fail with ClassCastException.
 */
public class OrderFullReduceCampaignParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        return ((OrderFullReduceMatchResult) matchResult).getCampaign();
    }

    @Override
    public List<CampaignLevel> getAvailableLevels(AbstractCampaignMatchResult matchResult) {
        List<CampaignLevel> levels = new ArrayList<>();
        // Produces one CampaignLevel per available level, in list order, with the threshold as key
        // and condition money and the reduce value as reduce money.
        for (OrderFullReduceCampaign.OrderFullReduceLevel rule : nullToEmpty(((OrderFullReduceMatchResult) matchResult).getAvailableRuleList())) {
            CampaignLevel level = new CampaignLevel();
            level.setLevelKey(rule.getThreshold());
            level.setConditionMoneyValue(rule.getThreshold());
            level.setReduceMoney(rule.getReduceValue());
            levels.add(level);
        }
        return levels;
    }

    /**
     * 可用的最高档减免；每满活动乘以可用次数
     */
    @Override
    public long getReduceValueFromMatchResult(AbstractCampaignMatchResult matchResult) {
        // Picks the available level with the highest threshold. When none is available, the
        // reduction is 0.
        OrderFullReduceCampaign.OrderFullReduceLevel best = getBestLevel(((OrderFullReduceMatchResult) matchResult).getAvailableRuleList());
        if (best == null) {
            return 0;
        }
        // For available levels 100→10 and 200→30 with a match count of 2, a repeatable campaign
        // gives 30 × 2 = 60 and a non-repeatable one gives 30. A null count makes the repeatable
        // result 0.
        return isEachFullCampaign(getCampaign(matchResult)) ? best.getReduceValue() * getMatchDiscountCount(matchResult) : best.getReduceValue();
    }

    /**
     * stepAble：活动最低一档的门槛；否则可用的最高档门槛
     */
    @Override
    public long getThreshold(AbstractCampaignMatchResult matchResult, boolean stepAble) {
        // Either list may be null; the loop below wraps it in nullToEmpty.
        List<OrderFullReduceCampaign.OrderFullReduceLevel> rules = stepAble
                ? ((OrderFullReduceCampaign) getCampaign(matchResult)).getFullReduceLevels()
                : ((OrderFullReduceMatchResult) matchResult).getAvailableRuleList();
        // 0 marks that no threshold has been taken yet, so an empty list returns 0.
        long threshold = 0;
        for (OrderFullReduceCampaign.OrderFullReduceLevel rule : nullToEmpty(rules)) {
            if (threshold == 0 || (stepAble ? rule.getThreshold() < threshold : rule.getThreshold() > threshold)) {
                threshold = rule.getThreshold();
            }
        }
        return threshold;
    }

    @Override
    public int getMatchDiscountCount(AbstractCampaignMatchResult matchResult) {
        Integer count = ((OrderFullReduceMatchResult) matchResult).getDiscountCount();
        // A null count becomes 0, which getReduceValueFromMatchResult also uses as its multiplier.
        return count == null ? 0 : count;
    }

    @Override
    public List<CampaignUseLevel> getSelectedLevels(AbstractCampaignDetail detail) {
        Long threshold = ((OrderFullReduceCampaignDetail) detail).getPreferenceThreshold();
        // A detail without a preference threshold used no tier, so the result is an immutable
        // empty list.
        if (threshold == null) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new CampaignUseLevel.Builder().setLevelKey(threshold).setConditionMoneyValue(threshold).build());
    }

    @Override
    public boolean isEachFullCampaign(AbstractCampaign campaign) {
        // The repeatable flag decides whether getReduceValueFromMatchResult multiplies by the
        // match count.
        return ((OrderFullReduceCampaign) campaign).isRepeatable();
    }

    /**
     * Only a strictly higher threshold replaces the best, so the first of equal-threshold levels
     * wins. A null or empty list gives null.
     */
    private static OrderFullReduceCampaign.OrderFullReduceLevel getBestLevel(List<OrderFullReduceCampaign.OrderFullReduceLevel> rules) {
        OrderFullReduceCampaign.OrderFullReduceLevel best = null;
        for (OrderFullReduceCampaign.OrderFullReduceLevel rule : nullToEmpty(rules)) {
            if (best == null || rule.getThreshold() > best.getThreshold()) {
                best = rule;
            }
        }
        return best;
    }
}
