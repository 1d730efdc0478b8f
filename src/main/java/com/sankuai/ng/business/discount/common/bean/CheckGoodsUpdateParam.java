/*
 * 改菜（改价、改重量等）前的优惠校验参数：订单、改动后的菜品与操作说明（用在提示文字里）。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

/**
 * Immutable holder; none of the three values is checked for null.
 */
public class CheckGoodsUpdateParam {

    private final Order order;
    /**
     * The caller's list reference is stored, so edits to that list after construction are visible
     * here.
     */
    private final List<IGoods> changedGoods;
    private final String operateDes;

    public CheckGoodsUpdateParam(Order order, List<IGoods> changedGoods, String operateDes) {
        this.order = order;
        this.changedGoods = changedGoods;
        this.operateDes = operateDes;
    }

    public Order getOrder() {
        return order;
    }

    public List<IGoods> getChangedGoods() {
        return changedGoods;
    }

    public String getOperateDes() {
        return operateDes;
    }
}
