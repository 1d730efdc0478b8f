/*
 * 保存选好的优惠的请求：应用优惠后的订单、是否把优惠设为已下单，以及应用时是否拆分了已下单菜品、菜品份数是否变化。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * All fields are final and are set only in the constructor. The order is held by reference, so
 * changes made to it after the request is built are still seen through getOrder.
 */
public class DiscountSaveReq {

    private final Order order;
    private final boolean needSetPlaceState;
    private final boolean hasSplitOrderedGoods;

    public DiscountSaveReq(Order order, boolean needSetPlaceState, boolean hasSplitOrderedGoods, boolean goodsCountChange) {
        this.order = order;
        this.needSetPlaceState = needSetPlaceState;
        this.hasSplitOrderedGoods = hasSplitOrderedGoods;
    }

    public Order getOrder() {
        return order;
    }

    public boolean isNeedSetPlaceState() {
        return needSetPlaceState;
    }

    public boolean isHasSplitOrderedGoods() {
        return hasSplitOrderedGoods;
    }
}
