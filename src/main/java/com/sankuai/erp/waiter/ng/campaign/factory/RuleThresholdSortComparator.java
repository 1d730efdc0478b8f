/*
 * Orders full-addition rules by threshold, smallest first, via
 * OrderFullAdditionFactory.compareThresholdsOrdered; getExtraDishes uses it so the gift groups are
 * listed from the lowest tier up.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;

import java.util.Comparator;

/**
 * 规则排序，阈值从小到大
 */
public final class RuleThresholdSortComparator implements Comparator<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> {

    /**
     * Shared instance; the comparator holds no state, so one copy serves every sort.
     */
    public static final Comparator<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> INSTANCE = new RuleThresholdSortComparator();

    @Override
    public int compare(OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule o, OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule t1) {
        return OrderFullAdditionFactory.compareThresholdsOrdered(o, t1);
    }

}
