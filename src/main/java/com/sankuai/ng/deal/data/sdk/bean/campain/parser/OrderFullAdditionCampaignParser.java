/*
 * 整单满额加价购活动解析器：各档门槛、加价金额、可加购的菜；明细按享受的门槛取档，加购菜为明细的优惠菜。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullAdditionMatchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Methods that take a match result work from its available rule list, through getAvailableRules
 * and getBestRule. Methods that take a detail read OrderFullAdditionCampaignDetail. Casts to the
 * wrong kind fail with ClassCastException.
 */
public class OrderFullAdditionCampaignParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        return ((OrderFullAdditionMatchResult) matchResult).getCampaign();
    }

    @Override
    public List<CampaignLevel> getAvailableLevels(AbstractCampaignMatchResult matchResult) {
        // Produces one CampaignLevel per available rule, in list order. The threshold serves as
        // both level key and condition money, so two rules with the same threshold yield levels
        // with the same key.
        List<CampaignLevel> levels = new ArrayList<>();
        for (OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule rule : getAvailableRules(matchResult)) {
            CampaignLevel level = new CampaignLevel();
            level.setLevelKey(rule.getThreshold());
            level.setConditionMoneyValue(rule.getThreshold());
            level.setExtraMoneyValue(rule.getAdditionalPrice());
            level.setPresentGoodsCount(rule.getAdditionalCount());
            level.setAdditionalSkuIds(rule.getAdditionalSkuIdList());
            levels.add(level);
        }
        return levels;
    }

    @Override
    public long getThreshold(AbstractCampaignMatchResult matchResult, boolean stepAble) {
        // When stepAble is true, the method scans all campaign rules and keeps the lowest
        // threshold. Otherwise it scans only the available rules and keeps the highest. For
        // example, campaign thresholds 100, 200 and 300 with available 100 and 200 give 100 when
        // stepAble and 200 when not.
        List<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> rules = stepAble
                ? nullToEmpty(((OrderFullAdditionCampaign) getCampaign(matchResult)).getElementCampaignRuleList())
                : getAvailableRules(matchResult);
        // 0 marks that no threshold has been taken yet, so an empty rule list returns 0.
        long threshold = 0;
        for (OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule rule : rules) {
            if (threshold == 0 || (stepAble ? rule.getThreshold() < threshold : rule.getThreshold() > threshold)) {
                threshold = rule.getThreshold();
            }
        }
        return threshold;
    }

    /**
     * 可用的最高档加价金额
     */
    @Override
    public long getExtraAmount(AbstractCampaignMatchResult matchResult) {
        // Uses the available rule with the highest threshold. When no rule is available, the
        // amount is 0.
        OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule best = getBestRule(matchResult);
        return best == null ? 0 : best.getAdditionalPrice();
    }

    @Override
    public int getCampaignAdditionCount(AbstractCampaignMatchResult matchResult) {
        // Reads from the same highest-threshold available rule as getExtraAmount, so both always
        // describe one tier. When no rule is available, the count is 0.
        OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule best = getBestRule(matchResult);
        return best == null ? 0 : best.getAdditionalCount();
    }

    @Override
    public int getMatchDiscountCount(AbstractCampaignMatchResult matchResult) {
        Integer count = ((OrderFullAdditionMatchResult) matchResult).getDiscountCount();
        // A null count from the match result is read as 0.
        return count == null ? 0 : count;
    }

    @Override
    public List<CampaignUseLevel> getSelectedLevels(AbstractCampaignDetail detail) {
        OrderFullAdditionCampaignDetail additionDetail = (OrderFullAdditionCampaignDetail) detail;
        // A detail without a preference threshold used no tier, so the result is an immutable
        // empty list.
        if (additionDetail.getPreferenceThreshold() == null) {
            return Collections.emptyList();
        }
        long threshold = additionDetail.getPreferenceThreshold();
        // Returns one immutable level whose key and condition money are both the threshold. A null
        // additional price becomes 0 extra money.
        return Collections.singletonList(new CampaignUseLevel.Builder().setLevelKey(threshold).setConditionMoneyValue(threshold)
                .setExtraMoneyValue(additionDetail.getAdditionalPrice() == null ? 0 : additionDetail.getAdditionalPrice()).build());
    }

    @Override
    public List<GoodsDetailBean> getAdditionGoodsBean(AbstractCampaignDetail detail) {
        // The goods bought at the added price are the detail's discount goods; null becomes an
        // empty list.
        return nullToEmpty(detail.getDiscountGoodsDetailList());
    }

    @Override
    public boolean isEachFullCampaign(AbstractCampaign campaign) {
        // The campaign's repeatable flag decides the each-full answer; the cast fails for any
        // other campaign kind.
        return ((OrderFullAdditionCampaign) campaign).isRepeatable();
    }

    private static List<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> getAvailableRules(AbstractCampaignMatchResult matchResult) {
        return nullToEmpty(((OrderFullAdditionMatchResult) matchResult).getAvailableRuleList());
    }

    /**
     * A rule replaces the current best only when its threshold is strictly greater, so on equal
     * thresholds the first rule in the list wins. No available rules gives null.
     */
    private static OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule getBestRule(AbstractCampaignMatchResult matchResult) {
        OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule best = null;
        for (OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule rule : getAvailableRules(matchResult)) {
            if (best == null || rule.getThreshold() > best.getThreshold()) {
                best = rule;
            }
        }
        return best;
    }
}
