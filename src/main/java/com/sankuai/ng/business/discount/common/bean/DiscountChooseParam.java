/*
 * 打开优惠选择的参数：订单、入口（DiscountShowFrom），以及要直接选用的活动 id（从点菜或结账指定一个活动时）。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.Collections;
import java.util.List;

public class DiscountChooseParam {

    private final Order order;
    private final DiscountShowFrom fromWhere;
    private final List<Long> autoUseCampaignIds;

    /**
     * Supplies an immutable empty list, so autoUseCampaignIds is non-null on this path and nothing
     * can be added to it.
     */
    public DiscountChooseParam(Order order, DiscountShowFrom fromWhere) {
        this(order, fromWhere, Collections.<Long>emptyList());
    }

    /**
     * The list is stored by reference with no null check, so a null list stays null and later
     * changes by the caller show through getAutoUseCampaignIds.
     */
    public DiscountChooseParam(Order order, DiscountShowFrom fromWhere, List<Long> autoUseCampaignIds) {
        this.order = order;
        this.fromWhere = fromWhere;
        this.autoUseCampaignIds = autoUseCampaignIds;
    }

    public Order getOrder() {
        return order;
    }

    public DiscountShowFrom getFromWhere() {
        return fromWhere;
    }

    public List<Long> getAutoUseCampaignIds() {
        return autoUseCampaignIds;
    }
}
