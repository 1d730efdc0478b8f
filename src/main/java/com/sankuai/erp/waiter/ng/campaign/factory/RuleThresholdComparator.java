/*
 * Orders full-addition rules by threshold, smallest first, by delegating to
 * OrderFullAdditionFactory.compareThresholds; getDescription relies on this order to take the last
 * rule as the highest tier.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;

import java.util.Comparator;

/**
 * 规则排序，阈值从小到大
 */
public final class RuleThresholdComparator implements Comparator<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> {

    /**
     * Shared instance; the comparator holds no state.
     */
    public static final Comparator<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> INSTANCE = new RuleThresholdComparator();

    @Override
    public int compare(OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule o, OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule t1) {
        return OrderFullAdditionFactory.compareThresholds(o, t1);
    }

}
