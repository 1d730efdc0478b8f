/*
 * Builds the discount detail for a whole-order full-reduce campaign from a campaign apply
 * parameter, and rebuilds that detail when an existing one is replaced. The build path picks a
 * threshold (the caller's positive preference, or else the highest available level), resolves it
 * to a level, and copies campaign identity plus the match count into a new detail. The replace
 * path copies the old detail, then overwrites its count and threshold from the new match result.
 * Both paths use getHighestThreshold, and the other hooks do nothing.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullReduceMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;

import java.util.List;

/**
 * 类描述：整单满减活动折扣计算
 */
public class OrderFullReduceCampaignHandler extends AbstractCampaignHandler {

    /**
     * 构造Discount
     */
    @Override
    public DiscountBuildResult buildDiscountDetail(CampaignApplyParam campaignApplyParam) {
        // The cast requires the match result to be an OrderFullReduceMatchResult; any other type
        // throws ClassCastException here.
        OrderFullReduceMatchResult matchResult = (OrderFullReduceMatchResult) campaignApplyParam.getMatchResult();
        OrderFullReduceCampaign orderCampaign = matchResult.getCampaign();
        // 有阈值直接用 没有用最大优惠阈值
        Long threshold = campaignApplyParam.getPreferenceThreshold() != null && campaignApplyParam.getPreferenceThreshold() > 0 ?
                campaignApplyParam.getPreferenceThreshold() : getHighestThreshold(matchResult);
        // 阈值变更后 满减规则也做变更
        OrderFullReduceCampaign.OrderFullReduceLevel rule = getRuleByThreshold(orderCampaign, threshold);
        // Rule is null only for a non-repeatable campaign whose levels have no exact match for the
        // threshold. For example, with levels 100 and 200 and a preference of 150, no detail is
        // built and null is returned.
        if (rule == null) {
            return null;
        }
        // 若活动可重复，则discountCount存次数；否则存1
        int discountCount = orderCampaign.isRepeatable() ? matchResult.getDiscountCount() : 1;
        // The recorded threshold is the resolved level's, not necessarily the requested one. For
        // repeatable campaigns it is always the first level's threshold.
        OrderFullReduceCampaignDetail detail = new OrderFullReduceCampaignDetail();
        detail.setCampaign(orderCampaign);
        detail.setPreferenceThreshold(rule.getThreshold());
        detail.setDiscountCount(discountCount);
        detail.setCampaignType(orderCampaign.getCampaignType());
        detail.setCampaignId(orderCampaign.getCampaignId());
        detail.setDiscountName(orderCampaign.getTitle());
        detail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        // Only the detail is returned; the second slot of the build result is left null.
        return new DiscountBuildResult(detail, null);
    }

    /**
     * Repeatable campaigns always use the first level, so an empty level list throws here.
     * Non-repeatable campaigns need an exact threshold match; for example, levels 100/200/300 with
     * threshold 200 return the 200 level.
     */
    private OrderFullReduceCampaign.OrderFullReduceLevel getRuleByThreshold(OrderFullReduceCampaign campaign, Long threshold) {
        List<OrderFullReduceCampaign.OrderFullReduceLevel> orderFullDiscountRuleList = campaign.getFullReduceLevels();
        if (campaign.isRepeatable()) {
            return orderFullDiscountRuleList.get(0);
        }
        for (OrderFullReduceCampaign.OrderFullReduceLevel rule : orderFullDiscountRuleList) {
            // The threshold is unboxed. buildDiscountDetail never passes null, because its
            // fallback is a primitive long.
            if (rule.getThreshold() == threshold.longValue()) {
                return rule;
            }
        }
        return null;
    }

    /**
     * No pre-handling is needed for this campaign type.
     */
    @Override
    protected void preHandle(Order order, AbstractCampaignDetail detail) {

    }

    @Override
    protected AbstractDiscountDetail doReplace(Order order, AbstractCampaignMatchResult matchResult, AbstractCampaignDetail discountDetail) {
        // A mismatched result or detail type yields null, meaning no replacement detail.
        if (!(matchResult instanceof OrderFullReduceMatchResult) || !(discountDetail instanceof OrderFullReduceCampaignDetail)) {
            return null;
        }
        OrderFullReduceMatchResult orderCampaignMatchResult = (OrderFullReduceMatchResult) matchResult;
        OrderFullReduceCampaignDetail orderCampaignDetail = (OrderFullReduceCampaignDetail) discountDetail;

        // Uses the highest threshold among the currently available levels, or 0 when none are
        // available.
        long highestThreshold = getHighestThreshold(orderCampaignMatchResult);
        // The old detail is copied rather than modified, so the caller's original stays unchanged.
        OrderFullReduceCampaignDetail newDiscountDetail = newDetail(orderCampaignDetail);

        newDiscountDetail.setDiscountCount(orderCampaignMatchResult.getDiscountCount());
        newDiscountDetail.setPreferenceThreshold(highestThreshold);

        // A zero match count means the campaign no longer applies, so no replacement is returned.
        return newDiscountDetail.getDiscountCount() == 0 ? null : newDiscountDetail;
    }

    /**
     * Keeps the largest threshold seen. For example, levels 50, 200 and 100 give 200. An empty
     * list, or only non-positive thresholds, gives 0.
     */
    private long getHighestThreshold(OrderFullReduceMatchResult orderCampaignMatchResult) {
        long highestThreshold = 0;
        for (OrderFullReduceCampaign.OrderFullReduceLevel level : orderCampaignMatchResult.getAvailableRuleList()) {
            if (level.getThreshold() > highestThreshold) {
                highestThreshold = level.getThreshold();
            }
        }
        return highestThreshold;
    }

    /**
     * Copies only the listed fields into a fresh detail; any field not set here keeps the new
     * object's default.
     */
    private OrderFullReduceCampaignDetail newDetail(OrderFullReduceCampaignDetail orderCampaignDetail) {
        OrderFullReduceCampaignDetail newDiscountDetail = new OrderFullReduceCampaignDetail();
        newDiscountDetail.setCampaign(orderCampaignDetail.getCampaign());
        newDiscountDetail.setPreferenceThreshold(orderCampaignDetail.getPreferenceThreshold());
        newDiscountDetail.setDiscountCount(orderCampaignDetail.getDiscountCount());
        newDiscountDetail.setMainGoodsList(orderCampaignDetail.getMainGoodsList());
        newDiscountDetail.setCampaignType(orderCampaignDetail.getCampaignType());
        newDiscountDetail.setCampaignId(orderCampaignDetail.getCampaignId());
        newDiscountDetail.setDiscountNo(orderCampaignDetail.getDiscountNo());
        newDiscountDetail.setRank(orderCampaignDetail.getRank());
        newDiscountDetail.setDiscountName(orderCampaignDetail.getDiscountName());
        newDiscountDetail.setDiscountMode(orderCampaignDetail.getDiscountMode());
        newDiscountDetail.setDiscountAmount(orderCampaignDetail.getDiscountAmount());
        newDiscountDetail.setNeedCheckTime(orderCampaignDetail.isNeedCheckTime());
        return newDiscountDetail;
    }

    /**
     * No pre-apply check; null is returned for every parameter.
     */
    @Override
    protected String preApply(CampaignApplyParam campaignApplyParam) {
        return null;
    }
}
