/*
 * 算价时给出的不可用提示文案，以及把匹配结果置为不可用（附带冲突的优惠单号）的小工具。
 * 金额单位为分，文案中按元显示。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupEntityItem;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the messages that explain why a campaign can't be used, and marks a campaign match result
 * unusable when it conflicts with discounts already in the order. The two conflict builders share
 * one private method. That method writes a single reason, with the conflicting discount numbers
 * attached, into the result it is given and returns that same object.
 */
public class PromptUtils {

    /**
     * 与订单中已有优惠冲突
     */
    public static String buildMessageForMatchCampaignWhenOrderConflict(List<AbstractDiscountDetail> discountDetails) {
        // A LinkedHashSet drops repeated display names but keeps first-seen order: details named
        // A, A and B give [A、B]. With no details the brackets are empty.
        Set<String> names = new LinkedHashSet<>();
        if (CollectionUtils.isNotEmpty(discountDetails)) {
            for (AbstractDiscountDetail discountDetail : discountDetails) {
                names.add(discountDetail.getDisplayName());
            }
        }
        return "与已使用的优惠[" + String.join("、", names) + "]不可同享";
    }

    /**
     * 金额门槛差额
     */
    public static String buildMessageForMatchCampaignWhenThresholdAmountMissing(long missingAmount) {
        // Converts cents to yuan and trims trailing zeros: 1250 gives 12.5, 1000 gives 10 and 5
        // gives 0.05. toPlainString keeps 10 from printing as 1E+1.
        return "还差" + BigDecimal.valueOf(missingAmount).movePointLeft(2).stripTrailingZeros().toPlainString() + "元可用";
    }

    /**
     * 份数门槛差额
     */
    public static String buildMessageForMatchCampaignWhenThresholdCountMissing(long missingCount) {
        // The count is printed as is, so 2 gives 还差2份可用.
        return "还差" + missingCount + "份可用";
    }

    /**
     * 同一菜品份数门槛不满足
     */
    public static String buildMessageForMatchCampaignWhenSameGoodsThresholdCountNotSuitable(long thresholdCount) {
        return "同一菜品满" + thresholdCount + "份可用";
    }

    /**
     * 与订单中已有优惠订单互斥：结果置为不可用
     */
    public static AbstractCampaignMatchResult buildMatchResultForOrderConflict(AbstractCampaignMatchResult result,
            List<ShareGroupEntityItem> conflictItems, CampaignUnusableReason reason) {
        // Delegates unchanged to the shared builder, exactly as the goods-conflict variant does.
        return buildMatchResultForConflict(result, conflictItems, reason);
    }

    /**
     * 适用商品都已参与其它不可同享的优惠：结果置为不可用
     */
    public static AbstractCampaignMatchResult buildMatchResultForGoodsConflict(AbstractCampaignMatchResult result,
            List<ShareGroupEntityItem> conflictItems, CampaignUnusableReason reason) {
        return buildMatchResultForConflict(result, conflictItems, reason);
    }

    private static AbstractCampaignMatchResult buildMatchResultForConflict(AbstractCampaignMatchResult result,
            List<ShareGroupEntityItem> conflictItems, CampaignUnusableReason reason) {
        // The conflicting numbers are copied into a new list before they are attached to the
        // reason.
        List<String> discountNoList = new ArrayList<>(ShareGroupUtils.listEntityNo(conflictItems));
        String msg = reason.getMessage();
        Set<String> names = ShareGroupUtils.buildDisplayNameSet(conflictItems);
        // Names are appended in brackets only when there are any, so an empty set leaves the
        // reason's own message unchanged.
        if (CollectionUtils.isNotEmpty(names)) {
            msg = msg + "[" + String.join("、", names) + "]";
        }
        // Mutates the given result: it is marked unusable, and any earlier reasons are replaced by
        // this single one rather than added to.
        result.setUsable(false);
        result.setUnusableReasonList(Lists.newArrayList(UnusableReason.builder().code(reason.getCode()).msg(msg)
                .extra(new UnusableReason.Extra(discountNoList)).build()));
        return result;
    }
}
