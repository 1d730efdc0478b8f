/*
 * 订单上的活动优惠（订单的活动列表，含可用、已用与不可用的），作为 IDiscount 列表；订单或列表为空时为空列表。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.ArrayList;
import java.util.List;

public final class CampaignDiscountHelper {

    private CampaignDiscountHelper() {
    }

    /**
     * Builds a new list, so callers can change it without touching the order's campaign list. The
     * campaign objects themselves are shared.
     */
    public static List<IDiscount> getOrderDiscounts(Order order) {
        List<IDiscount> discounts = new ArrayList<>();
        if (order != null && order.getCampaignList() != null) {
            discounts.addAll(order.getCampaignList());
        }
        return discounts;
    }
}
