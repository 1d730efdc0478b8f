/*
 * Orders full-free element rules by delegating to OrderFullFreeFactory.compareByThresholdDesc;
 * getDescription sorts the available rule list in place with the raw-typed DESCENDING singleton
 * and then reads the list's last element.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;

import java.util.Comparator;

public final class ThresholdDescendingComparator implements Comparator<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule> {

    public static final Comparator DESCENDING = new ThresholdDescendingComparator();

    @Override
    public int compare(OrderFullFreeCampaign.OrderFullFreeElementCampaignRule first, OrderFullFreeCampaign.OrderFullFreeElementCampaignRule second) {
        return OrderFullFreeFactory.compareByThresholdDesc(first, second);
    }
}
