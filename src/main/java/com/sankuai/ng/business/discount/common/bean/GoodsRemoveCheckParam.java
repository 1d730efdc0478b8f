/*
 * 退菜/删菜前的优惠校验参数：订单、每个菜品（按 no）要去掉的份数或重量、操作说明。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.math.BigDecimal;
import java.util.Map;

public class GoodsRemoveCheckParam {

    private final Order order;
    /**
     * BigDecimal values let one map hold whole counts for some goods and fractional weights for
     * others; the map is held by reference, not copied.
     */
    private final Map<String, BigDecimal> goodsRemoveCountOrWeight;
    private final String operateDes;

    /**
     * No null checks, so any argument, including a null map, is stored and returned exactly as
     * given.
     */
    public GoodsRemoveCheckParam(Order order, Map<String, BigDecimal> goodsRemoveCountOrWeight, String operateDes) {
        this.order = order;
        this.goodsRemoveCountOrWeight = goodsRemoveCountOrWeight;
        this.operateDes = operateDes;
    }

    public Order getOrder() {
        return order;
    }

    public Map<String, BigDecimal> getGoodsRemoveCountOrWeight() {
        return goodsRemoveCountOrWeight;
    }

    public String getOperateDes() {
        return operateDes;
    }
}
