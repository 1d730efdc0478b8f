/*
 * 当前订单的优惠（DealOperations.getDiscountManager()）：订单可用的营销活动，按 IDiscount 给出。
 */
package com.sankuai.ng.deal.campaign;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.ArrayList;
import java.util.List;

public class DiscountManager {

    public List<IDiscount> getDiscounts() {
        Order order = DealDataContext.getInstance().getOrder();
        return order == null ? new ArrayList<IDiscount>() : new ArrayList<IDiscount>(order.getCampaignList());
    }
}
