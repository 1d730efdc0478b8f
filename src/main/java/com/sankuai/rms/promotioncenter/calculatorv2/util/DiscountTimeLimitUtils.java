/*
 * 优惠的生效时段：各优惠明细的实际生效时段，以及按下单时间执行的活动明细可用的时段（"HH:mm-HH:mm"）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works out when each discount may apply, with ALL_DAY as the fallback whenever no time is found.
 * getDiscountDetailActualEffectiveTimes maps each discount number to its times. For campaign
 * details it swaps in getAvailableTimeForCampaignDetailOfOrderTime, which reads the campaign's
 * time limit through getAvailableTimeOfCampaign.
 */
public class DiscountTimeLimitUtils {

    /**
     * 全天
     */
    public static final String ALL_DAY = "00:00-23:59";

    /**
     * 优惠单号 -> 实际生效时段
     */
    public static Map<String, List<String>> getDiscountDetailActualEffectiveTimes(List<AbstractDiscountDetail> details,
                                                                                  CalculatorConfig calculatorConfig, OrderInfo orderInfo) {
        Map<String, List<String>> result = new HashMap<>();
        // Null or empty input gives an empty, mutable map.
        if (CollectionUtils.isEmpty(details)) {
            return result;
        }
        for (AbstractDiscountDetail detail : details) {
            List<String> effectiveTime = detail.getActualEffectiveTime();
            // For a campaign detail that has a rule, the campaign's time wins over the detail's
            // own actual effective time, even when the campaign only yields ALL_DAY.
            if (detail instanceof AbstractCampaignDetail && ((AbstractCampaignDetail) detail).getCampaignRule() != null) {
                effectiveTime = getAvailableTimeForCampaignDetailOfOrderTime((AbstractCampaignDetail) detail, orderInfo, calculatorConfig);
            }
            // An empty or null time list is stored as ALL_DAY, so every entry holds at least one
            // range. Details that share a discount number overwrite one another, and the last one
            // is kept.
            result.put(detail.getDiscountNo(), CollectionUtils.isEmpty(effectiveTime) ? Lists.newArrayList(ALL_DAY) : effectiveTime);
        }
        return result;
    }

    /**
     * 按下单时间执行且需校验时间的活动明细：活动时间限制里的可用时段；其它情况全天可用
     */
    public static List<String> getAvailableTimeForCampaignDetailOfOrderTime(AbstractCampaignDetail campaignDetail, OrderInfo orderInfo,
                                                                            CalculatorConfig calculatorConfig) {
        AbstractCampaign campaign = campaignDetail.getCampaignRule();
        // Anything other than an order-time campaign that needs a time check is open all day. A
        // missing campaign or a null execution type also falls back to all day.
        if (!campaignDetail.isNeedCheckTime() || campaign == null || campaign.getExecutionType() == null
                || campaign.getExecutionType() != ExecutionType.ORDER_TIME.getValue()) {
            return Lists.newArrayList(ALL_DAY);
        }
        return getAvailableTimeOfCampaign(campaign);
    }

    /**
     * 活动时间限制里的可用时段，没有设置时全天
     */
    public static List<String> getAvailableTimeOfCampaign(AbstractCampaign campaign) {
        // campaign must not be null here. A null time limit or an empty list of available times
        // gives all day.
        TimeLimit timeLimit = campaign.getTimeLimit();
        if (timeLimit == null || CollectionUtils.isEmpty(timeLimit.getAvailableTime())) {
            return Lists.newArrayList(ALL_DAY);
        }
        // Returns a fresh list, so callers can change it without touching the campaign's time
        // limit.
        return Lists.newArrayList(timeLimit.getAvailableTime());
    }
}
