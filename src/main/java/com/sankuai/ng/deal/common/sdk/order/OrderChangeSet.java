/*
 * 提交订单前与本地服务上最新订单比对得到的变化：已下单的、新加的、删除的、改动的菜品，以及优惠是否变化，
 * 购物车在版本过期时据此向用户展示差异。
 */
package com.sankuai.ng.deal.common.sdk.order;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * Has getters only. The goods lists start empty rather than null, so callers can iterate them
 * safely, and campaignChanged starts false.
 */
public class OrderChangeSet {

    private Order order;

    /**
     * The lists are returned as the live objects, so changes made by a caller alter this change
     * set.
     */
    private List<OrderGoods> orderedGoods = new ArrayList<>();

    private List<OrderGoods> addedGoods = new ArrayList<>();

    private List<OrderGoods> deletedGoods = new ArrayList<>();

    private List<OrderGoods> modifiedGoods = new ArrayList<>();

    private boolean campaignChanged;

    public Order getOrder() {
        return order;
    }

    public List<OrderGoods> getOrderedGoods() {
        return orderedGoods;
    }

    public List<OrderGoods> getAddedGoods() {
        return addedGoods;
    }

    public List<OrderGoods> getDeletedGoods() {
        return deletedGoods;
    }

    public List<OrderGoods> getModifiedGoods() {
        return modifiedGoods;
    }

    public boolean isCampaignChanged() {
        return campaignChanged;
    }
}
