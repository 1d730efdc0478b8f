/*
 * 当前订单的活动优惠（DealOperations.getDiscountManager()）：取用时按当前订单的活动列表记下一份（IDiscount 列表），
 * 换了当前订单或活动重算后 reset 时重新记。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.ArrayList;
import java.util.List;

public final class CampaignDiscountManager {

    private static final CampaignDiscountManager INSTANCE = new CampaignDiscountManager();

    /**
     * The order the cached list was built from, compared by identity.
     */
    private Order order;

    /**
     * Null means the list has not been built yet or was cleared by reset.
     */
    private List<IDiscount> discounts;

    private CampaignDiscountManager() {
    }

    public static CampaignDiscountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Rebuilds when nothing is cached or the current order is a different instance. Changes made
     * inside the same order object are not seen until reset. Returns a copy so callers cannot
     * alter the cache, and synchronized keeps this consistent with reset.
     */
    public synchronized List<IDiscount> getDiscounts() {
        Order current = DealDataContext.getInstance().getOrder();
        if (discounts == null || current != order) {
            order = current;
            discounts = CampaignDiscountHelper.getOrderDiscounts(current);
        }
        return new ArrayList<>(discounts);
    }

    /**
     * Clearing both fields forces the next getDiscounts to rebuild, even for the same order.
     */
    public synchronized void reset() {
        order = null;
        discounts = null;
    }
}
